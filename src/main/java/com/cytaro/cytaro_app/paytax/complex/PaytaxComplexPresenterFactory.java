/*
 * Builds PaytaxComplexPresenterImpl as a Dagger Factory from three providers: the tax data map,
 * the UserData object and the screen view. Every get() call reads all three providers and
 * constructs a new presenter, so no instance is shared between calls.
 */
package com.cytaro.cytaro_app.paytax.complex;

import com.cytaro.module.objects.UserData;

import java.util.HashMap;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaytaxComplexPresenterFactory implements Factory<PaytaxComplexPresenterImpl> {
    /**
     * Supplies the map the presenter reads and writes in place, so the presenter changes whatever
     * map this provider returns.
     */
    private final Provider<HashMap<String, String>> dataProvider;
    private final Provider<UserData> merchantProvider;
    private final Provider<PaytaxComplexContract.PaytaxComplexView> viewProvider;

    public PaytaxComplexPresenterFactory(Provider<HashMap<String, String>> dataProvider, Provider<UserData> merchantProvider, Provider<PaytaxComplexContract.PaytaxComplexView> viewProvider) {
        this.dataProvider = dataProvider;
        this.merchantProvider = merchantProvider;
        this.viewProvider = viewProvider;
    }

    public static PaytaxComplexPresenterImpl providePresenter(Provider<HashMap<String, String>> dataProvider, Provider<UserData> merchantProvider, Provider<PaytaxComplexContract.PaytaxComplexView> viewProvider) {
        // Argument order matches the presenter constructor: map, user data, view; the user data
        // also goes to the BasePresenter constructor.
        return new PaytaxComplexPresenterImpl(dataProvider.get(), merchantProvider.get(), viewProvider.get());
    }

    public static PaytaxComplexPresenterFactory create(Provider<HashMap<String, String>> dataProvider, Provider<UserData> merchantProvider, Provider<PaytaxComplexContract.PaytaxComplexView> viewProvider) {
        return new PaytaxComplexPresenterFactory(dataProvider, merchantProvider, viewProvider);
    }

    public PaytaxComplexPresenterImpl providePresenter() {
        return providePresenter(this.dataProvider, this.merchantProvider, this.viewProvider);
    }

    @Override
    public PaytaxComplexPresenterImpl get() {
        return providePresenter();
    }
}
