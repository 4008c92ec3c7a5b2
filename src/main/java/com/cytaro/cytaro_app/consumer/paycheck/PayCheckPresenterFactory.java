/*
 * Dagger factory that creates a new PayCheckPresenter per get() from providers of UserData,
 * PaymentApi and PayCheck, resolved in that order. It lives in the same package as
 * PayCheckPresenter, which lets it call that class's package-private constructor.
 */
package com.cytaro.cytaro_app.consumer.paycheck;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.objects.PayCheck;

import javax.inject.Provider;

public final class PayCheckPresenterFactory implements Factory<PayCheckPresenter> {
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<PayCheck> payCheckProvider;
    private final Provider<UserData> userDataProvider;

    /**
     * The parameters run user data, API, pay check, unlike the field order above; their distinct
     * types make a swapped argument fail to compile.
     */
    public PayCheckPresenterFactory(Provider<UserData> provider, Provider<PaymentApi> provider2, Provider<PayCheck> provider3) {
        this.userDataProvider = provider;
        this.apiModuleProvider = provider2;
        this.payCheckProvider = provider3;
    }

    @Override
    public PayCheckPresenter get() {
        return providePresenter(this.userDataProvider, this.apiModuleProvider, this.payCheckProvider);
    }

    public static PayCheckPresenterFactory create(Provider<UserData> provider, Provider<PaymentApi> provider2, Provider<PayCheck> provider3) {
        return new PayCheckPresenterFactory(provider, provider2, provider3);
    }

    public static PayCheckPresenter providePresenter(Provider<UserData> provider, Provider<PaymentApi> provider2, Provider<PayCheck> provider3) {
        return new PayCheckPresenter(provider.get(), provider2.get(), provider3.get());
    }
}
