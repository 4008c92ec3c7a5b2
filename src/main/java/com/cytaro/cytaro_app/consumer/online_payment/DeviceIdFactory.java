/*
 * Dagger factory that supplies the device's unique id string for the online payment screen, read
 * from the activity through DeviceIdProvider. get resolves the activity from its provider and
 * delegates to the static overload that does the lookup.
 */
package com.cytaro.cytaro_app.consumer.online_payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceIdFactory implements Factory<String> {

    private final Provider<OnlinePaymentActivity> activityProvider;

    public DeviceIdFactory(Provider<OnlinePaymentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }


    @Override
    public String get() {
        return provideDeviceId(activityProvider);
    }

    public static String provideDeviceId(OnlinePaymentActivity activity) {
            // Throws NullPointerException with this message if the lookup returns null.
            return Preconditions.checkNotNull(DeviceIdProvider.getDeviceUniqueId(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static String provideDeviceId(Provider<OnlinePaymentActivity> activityProvider) {
        return provideDeviceId(activityProvider.get());
    }

    public static DeviceIdFactory create(Provider<OnlinePaymentActivity> activityProvider) {
        return new DeviceIdFactory(activityProvider);
    }
}
