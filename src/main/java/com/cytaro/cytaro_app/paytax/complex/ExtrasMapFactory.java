/*
 * Supplies the tax data map for the complex tax payment screen as a Dagger Factory: get() asks the
 * activity Provider for the activity and passes it to ComplexArgs.getTaxSourceData, returning that
 * map directly.
 */
package com.cytaro.cytaro_app.paytax.complex;

import java.util.HashMap;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExtrasMapFactory implements Factory<HashMap<String, String>> {
    private final Provider<PaytaxComplexActivity> provider;

    public ExtrasMapFactory(Provider<PaytaxComplexActivity> provider) {
        this.provider = provider;
    }

    public static HashMap<String, String> provideExtras(PaytaxComplexActivity paytaxComplexActivity) {
        return ComplexArgs.getTaxSourceData(paytaxComplexActivity);
    }

    public static HashMap<String, String> provideExtras(Provider<PaytaxComplexActivity> provider) {
        return provideExtras(provider.get());
    }

    public static ExtrasMapFactory create(Provider<PaytaxComplexActivity> provider) {
        return new ExtrasMapFactory(provider);
    }

    /**
     * This factory keeps no copy of its own, so whether separate calls share one map depends on
     * what getTaxSourceData returns.
     */
    public HashMap<String, String> provideExtras() {
        return provideExtras(this.provider);
    }

    @Override
    public HashMap<String, String> get() {
        return provideExtras();
    }
}
