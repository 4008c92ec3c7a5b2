/*
 * Supplies the device id for a PaymentActivity through Dagger's Factory interface. Each get()
 * fetches the activity from the provider and reads the id through PaymentActivityExtras, so the
 * value is looked up again on every call.
 */
package com.cytaro.cytaro_app.consumer.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIdFactory implements Factory<String> {
    private final Provider<PaymentActivity> activityProvider;

    public DeviceIdFactory(Provider<PaymentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static String provideDeviceId(PaymentActivity activity) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the id is
        // null, so callers never receive null.
        return Preconditions.checkNotNull(PaymentActivityExtras.getDeviceId(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static String provideDeviceId(Provider<PaymentActivity> activityProvider) {
        return provideDeviceId(activityProvider.get());
    }

    public static DeviceIdFactory create(Provider<PaymentActivity> activityProvider) {
        return new DeviceIdFactory(activityProvider);
    }

    public String getDeviceId() {
        return provideDeviceId(this.activityProvider);
    }

    @Override
    public String get() {
        return getDeviceId();
    }
}
