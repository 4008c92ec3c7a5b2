/*
 * Supplies the device id string to Dagger. On every get it takes the current NLoginActivity from
 * the stored provider and passes it to PresenterInjector.provideDeviceId, then rejects a null
 * result.
 */
package com.cytaro.cytaro_app.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceIdFactory implements Factory {

    private final Provider<NLoginActivity> activityProvider;

    public DeviceIdFactory(Provider<NLoginActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static DeviceIdFactory create(Provider<NLoginActivity> activityProvider) {
        return new DeviceIdFactory(activityProvider);
    }

    public String provideDeviceId() {
        return provideDeviceId(activityProvider);
    }

    public static String provideDeviceId(Provider<NLoginActivity> activityProvider) {
        // The activity is resolved when the id is requested, not when the factory is built, so the
        // provider decides which instance is used.
        return provideDeviceId(activityProvider.get());
    }

    public static String provideDeviceId(NLoginActivity nLoginActivity) {
        return Preconditions.checkNotNull(PresenterInjector.provideDeviceId(nLoginActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideDeviceId();
    }
}
