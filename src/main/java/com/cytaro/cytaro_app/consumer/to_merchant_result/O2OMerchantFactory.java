/*
 * Dagger factory for the O2OMerchant payload: get() takes a Bundle from the wrapped provider, and
 * the module reads the "o2oMerchant" parcelable from it.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import android.os.Bundle;

import com.cytaro.module.objects.O2OMerchant;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class O2OMerchantFactory implements Factory {
    private final Provider<Bundle> provider;

    public O2OMerchant getO2OMerchant() {
        return provideO2OMerchant((Bundle) this.provider.get());
    }

    @Override
    public Object get() {
        return getO2OMerchant();
    }

    public O2OMerchantFactory(Provider<Bundle> provider) {
        this.provider = provider;
    }

    /**
     * There is no null check here, so a null bundle or an absent key passes null on to whoever
     * asked for the payload.
     */
    public static O2OMerchant provideO2OMerchant(Bundle bundle) {
        return ToMerchantResultModule.provideO2OMerchant(bundle);
    }

    public static O2OMerchantFactory create(Provider<Bundle> provider) {
        return new O2OMerchantFactory(provider);
    }

    public static O2OMerchant provideO2OMerchant(Provider<Bundle> provider) {
        return provideO2OMerchant((Bundle) provider.get());
    }
}
