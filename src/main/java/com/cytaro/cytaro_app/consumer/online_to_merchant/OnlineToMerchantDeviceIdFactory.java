/*
 * Dagger factory that supplies the device identifier as a String. Each get() takes the current
 * activity from its provider and asks OnlineToMerchantDeviceInfo for that activity's unique id.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineToMerchantDeviceIdFactory implements Factory<String> {
    private final Provider<OnlineToMerchantActivity> activityProvider;

    public OnlineToMerchantDeviceIdFactory(Provider<OnlineToMerchantActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public String get() {
        return provideInstance(this.activityProvider);
    }

    public static String provideInstance(Provider<OnlineToMerchantActivity> provider) {
        return provideDeviceId(provider.get());
    }

    public static String provideDeviceId(OnlineToMerchantActivity onlineToMerchantActivity) {
        // Dagger's checkNotNull throws a NullPointerException carrying this message when the
        // helper yields null, so a null id never reaches anything that injects it.
        return Preconditions.checkNotNull(OnlineToMerchantDeviceInfo.getDeviceId(onlineToMerchantActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OnlineToMerchantDeviceIdFactory create(Provider<OnlineToMerchantActivity> provider) {
        return new OnlineToMerchantDeviceIdFactory(provider);
    }
}
