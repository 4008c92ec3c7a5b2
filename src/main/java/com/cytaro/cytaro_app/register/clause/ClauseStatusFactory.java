/*
 * Supplies ClauseStatus for injection by reading it from the activity through
 * ClauseModule.getClause. get resolves the activity provider on every call, so no value is cached.
 * A null status becomes a NullPointerException with the message below, so the presenter never
 * receives null and its switch on the status cannot fail on it.
 */
package com.cytaro.cytaro_app.register.clause;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClauseStatusFactory implements Factory<ClauseStatus> {
    private final Provider<ClauseCheckActivity> activityProvider;


    public ClauseStatusFactory(Provider<ClauseCheckActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }




    /**
     * Returns the non-null status unchanged.
     */
    public static ClauseStatus provideClauseStatus(ClauseCheckActivity activity) {
        return Preconditions.checkNotNull(
                ClauseModule.getClause(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ClauseStatus get() {
        return provideClauseStatus(activityProvider);
    }

    public static ClauseStatus provideClauseStatus(Provider<ClauseCheckActivity> activityProvider) {
        return provideClauseStatus(activityProvider.get());
    }

    public static ClauseStatusFactory create(Provider<ClauseCheckActivity> activityProvider) {
        return new ClauseStatusFactory(activityProvider);
    }
}
