/*
 * Supplies the verification token as a dagger Factory. Each get() asks the stored Provider for the
 * current VerifyMainActivity and reads the token through VerifyModule.provideToken. A null result
 * is rejected with a NullPointerException that carries the fixed message.
 */
package com.cytaro.cytaro_app.verify;

import javax.inject.Provider;

public final class TokenFactory implements dagger.internal.Factory {
    private final Provider<VerifyMainActivity> activityProvider;

    public TokenFactory(Provider<VerifyMainActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public String getToken() {
        return provideInstance(activityProvider);
    }

    @Override
    public Object get() {
        return getToken();
    }

    public static String provideToken(VerifyMainActivity activity) {
        return dagger.internal.Preconditions.checkNotNull(VerifyModule.provideToken(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Runs on every get() and caches nothing, so the activity and its token are fetched again on
     * each call.
     */
    public static String provideInstance(Provider<VerifyMainActivity> activityProvider) {
        return provideToken(activityProvider.get());
    }

    public static TokenFactory create(Provider<VerifyMainActivity> activityProvider) {
        return new TokenFactory(activityProvider);
    }
}
