/*
 * Supplies the screen's view interface as a Dagger Factory: get() pulls the activity from the
 * Provider, converts it with ComplexArgs.toCallback and returns the result.
 */
package com.cytaro.cytaro_app.paytax.complex;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaytaxComplexViewFactory implements Factory<PaytaxComplexContract.PaytaxComplexView> {
    private final Provider<PaytaxComplexActivity> provider;

    public PaytaxComplexViewFactory(Provider<PaytaxComplexActivity> provider) {
        this.provider = provider;
    }

    public static PaytaxComplexContract.PaytaxComplexView provideView(PaytaxComplexActivity paytaxComplexActivity) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if toCallback
        // returns null, so the presenter never gets a null view from here.
        return Preconditions.checkNotNull(ComplexArgs.toCallback(paytaxComplexActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PaytaxComplexContract.PaytaxComplexView provideView(Provider<PaytaxComplexActivity> provider) {
        return provideView(provider.get());
    }

    public static PaytaxComplexViewFactory create(Provider<PaytaxComplexActivity> provider) {
        return new PaytaxComplexViewFactory(provider);
    }

    /**
     * Each call repeats the conversion; nothing is cached.
     */
    public PaytaxComplexContract.PaytaxComplexView provideView() {
        return provideView(this.provider);
    }

    @Override
    public PaytaxComplexContract.PaytaxComplexView get() {
        return provideView();
    }
}
