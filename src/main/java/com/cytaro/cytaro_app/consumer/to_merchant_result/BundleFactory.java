/*
 * Dagger factory that yields the result screen's nested intent Bundle: each get() takes the
 * activity from the wrapped provider and lets ToMerchantResultModule read its "bundle" extra,
 * giving the Bundle type the other factories here consume.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleFactory implements Factory {
    private final Provider<ToMerchantResultActivity> provider;

    public Bundle getBundle() {
        return provideBundle((ToMerchantResultActivity) this.provider.get());
    }

    @Override
    public Object get() {
        return getBundle();
    }

    public BundleFactory(Provider<ToMerchantResultActivity> provider) {
        this.provider = provider;
    }

    /**
     * Can return null when the intent has no "bundle" extra, because no null check is applied
     * here.
     */
    public static Bundle provideBundle(ToMerchantResultActivity activity) {
        return ToMerchantResultModule.provideBundle(activity);
    }

    public static BundleFactory create(Provider<ToMerchantResultActivity> provider) {
        return new BundleFactory(provider);
    }

    public static Bundle provideBundle(Provider<ToMerchantResultActivity> provider) {
        return provideBundle((ToMerchantResultActivity) provider.get());
    }
}
