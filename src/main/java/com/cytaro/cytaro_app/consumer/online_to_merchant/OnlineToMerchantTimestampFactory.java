/*
 * Dagger factory that supplies a Long from OnlineToMerchantDeviceInfo.getTimestamp for the current
 * activity, which returns the time offset stored in PrefStore.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineToMerchantTimestampFactory implements Factory<Long> {
    private final Provider<OnlineToMerchantActivity> activityProvider;

    public OnlineToMerchantTimestampFactory(Provider<OnlineToMerchantActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public Long get() {
        return provideInstance(this.activityProvider);
    }

    public static Long provideInstance(Provider<OnlineToMerchantActivity> provider) {
        // provideTimestamp returns a primitive long that is boxed to Long here; a primitive cannot
        // be null, so no null check is needed, unlike the device id factory.
        return provideTimestamp(provider.get());
    }

    public static long provideTimestamp(OnlineToMerchantActivity onlineToMerchantActivity) {
        return OnlineToMerchantDeviceInfo.getTimestamp(onlineToMerchantActivity);
    }

    public static OnlineToMerchantTimestampFactory create(Provider<OnlineToMerchantActivity> provider) {
        return new OnlineToMerchantTimestampFactory(provider);
    }
}
