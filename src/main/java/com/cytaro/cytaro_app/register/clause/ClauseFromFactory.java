/*
 * Supplies ClauseFrom for injection by reading it from the activity through
 * ClauseModule.getClauseFrom. get resolves the activity provider on every call, so the value is
 * read afresh each time and not cached. A null result is turned into a NullPointerException with
 * the message below, not passed on.
 */
package com.cytaro.cytaro_app.register.clause;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClauseFromFactory implements Factory<ClauseFrom> {
    private final Provider<ClauseCheckActivity> activityProvider;

    public ClauseFromFactory(Provider<ClauseCheckActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ClauseFrom get() {
        return provideClauseFrom(activityProvider);
    }

    /**
     * Preconditions.checkNotNull returns the value unchanged when it is non-null.
     */
    public static ClauseFrom provideClauseFrom(ClauseCheckActivity activity) {
        return Preconditions.checkNotNull(
                ClauseModule.getClauseFrom(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClauseFrom provideClauseFrom(Provider<ClauseCheckActivity> activityProvider) {
        return provideClauseFrom(activityProvider.get());
    }

    public static ClauseFromFactory create(Provider<ClauseCheckActivity> activityProvider) {
        return new ClauseFromFactory(activityProvider);
    }
}
