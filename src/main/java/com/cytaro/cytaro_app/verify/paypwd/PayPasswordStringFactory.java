/*
 * Dagger factory that supplies the session id string taken from the pay-password settings
 * activity's extras and refuses null.
 */
package com.cytaro.cytaro_app.verify.paypwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayPasswordStringFactory implements Factory<String> {
    private final Provider<PayPasswordSettingActivity> activityProvider;

    public PayPasswordStringFactory(Provider<PayPasswordSettingActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        return provideInstance(activityProvider);
    }

    /**
     * Asks the provider for the activity on every call, then reads the session id from it.
     */
    public static String provideInstance(Provider<PayPasswordSettingActivity> activityProvider) {
        return provideString(activityProvider.get());
    }

    public static PayPasswordStringFactory create(Provider<PayPasswordSettingActivity> activityProvider) {
        return new PayPasswordStringFactory(activityProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message when the
     * extras hold no session id, so a consumer never receives null.
     */
    public static String provideString(PayPasswordSettingActivity activity) {
        return Preconditions.checkNotNull(PayPasswordSettingExtras.getSessionId(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
