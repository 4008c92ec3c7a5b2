/*
 * Dagger factory for the NewTaipeiO2O payload: get() takes a Bundle from the wrapped provider, and
 * the module reads the "newTaipeiO2O" parcelable from it.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import android.os.Bundle;

import com.cytaro.module.objects.NewTaipeiO2O;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewTaipeiO2OFactory implements Factory {
    private final Provider<Bundle> provider;

    public NewTaipeiO2O getNewTaipeiO2O() {
        return provideNewTaipeiO2O((Bundle) this.provider.get());
    }

    @Override
    public Object get() {
        return getNewTaipeiO2O();
    }

    public NewTaipeiO2OFactory(Provider<Bundle> provider) {
        this.provider = provider;
    }

    /**
     * There is no null check here, so a null bundle or an absent key passes null on to whoever
     * asked for the payload.
     */
    public static NewTaipeiO2O provideNewTaipeiO2O(Bundle bundle) {
        return ToMerchantResultModule.provideNewTaipeiO2O(bundle);
    }

    public static NewTaipeiO2OFactory create(Provider<Bundle> provider) {
        return new NewTaipeiO2OFactory(provider);
    }

    public static NewTaipeiO2O provideNewTaipeiO2O(Provider<Bundle> provider) {
        return provideNewTaipeiO2O((Bundle) provider.get());
    }
}
