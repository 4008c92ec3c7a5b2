/*
 * Supplies the device id string for a ToMerchant2Activity to any caller asking this Factory for a
 * String. Each get fetches the activity from its provider at call time and delegates to
 * DeviceIdHolder.getDeviceUniqueId. A null id is not returned: it fails with a
 * NullPointerException carrying the message shown.
 */
package com.cytaro.cytaro_app.consumer.to_merchant;

public final class ToMerchantActivityStringFactory implements dagger.internal.Factory<String> {
    private final javax.inject.Provider<ToMerchant2Activity> activityProvider;

    public ToMerchantActivityStringFactory(javax.inject.Provider<ToMerchant2Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public String get() {
        return provideString(activityProvider.get());
    }

    public static String provideString(ToMerchant2Activity instance) {
        return dagger.internal.Preconditions.checkNotNull(DeviceIdHolder.getDeviceUniqueId(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static String provideString(javax.inject.Provider<ToMerchant2Activity> instanceProvider) {
        return provideString(instanceProvider.get());
    }

    public static ToMerchantActivityStringFactory create(javax.inject.Provider<ToMerchant2Activity> activityProvider) {
        return new ToMerchantActivityStringFactory(activityProvider);
    }
}
