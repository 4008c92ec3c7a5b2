/*
 * Factory for DepositBalancePresenter built from a user-data provider and a payment API provider.
 * get, getPresenter and the static createPresenter each construct a new presenter and resolve both
 * providers at that moment. The static create only wraps the providers in a factory.
 */
package com.cytaro.cytaro_app.account.balance.injection;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositBalancePresenterFactory implements Factory {

    private final Provider<UserData> userDataProvider;
    private final Provider<PaymentApi> apiModuleProvider;

    public DepositBalancePresenterFactory(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider) {

        this.userDataProvider = userDataProvider;
        this.apiModuleProvider = apiModuleProvider;
    }

    public final DepositBalancePresenter getPresenter() {
        return createPresenter(userDataProvider, apiModuleProvider);
    }

    @Override
    public Object get() {
        return this.getPresenter();
    }

    /**
     * Returns a new presenter on every call; callers that need one shared instance must hold on to
     * it themselves.
     */
    public static DepositBalancePresenter createPresenter(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider) {
        return new DepositBalancePresenter(userDataProvider.get(), apiModuleProvider.get());
    }

    public static DepositBalancePresenterFactory create(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider) {
        return new DepositBalancePresenterFactory(userDataProvider, apiModuleProvider);
    }

}
