/*
 * Supplies the session token for injection by reading it from the activity through
 * ClauseModule.getToken, resolving the activity provider on every get. Null is rejected with a
 * NullPointerException, but an empty string passes. Outside registration, the presenter's
 * attachView then shows the re-login dialog for an empty token.
 */
package com.cytaro.cytaro_app.register.clause;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClauseTokenFactory implements Factory<String> {
    private final Provider<ClauseCheckActivity> activityProvider;


    public ClauseTokenFactory(Provider<ClauseCheckActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }




    /**
     * Returns the non-null token unchanged.
     */
    public static String provideToken(ClauseCheckActivity activity) {
        return Preconditions.checkNotNull(
                ClauseModule.getToken(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideToken(activityProvider);
    }

    public static String provideToken(Provider<ClauseCheckActivity> activityProvider) {
        return provideToken(activityProvider.get());
    }

    public static ClauseTokenFactory create(Provider<ClauseCheckActivity> activityProvider) {
        return new ClauseTokenFactory(activityProvider);
    }
}
