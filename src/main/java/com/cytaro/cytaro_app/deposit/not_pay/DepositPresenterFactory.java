/*
 * Dagger factory that builds DepositNotPayPresenter from a PaymentApi provider and a UserData
 * provider. create only stores the two providers; each get call asks both providers and constructs
 * a new presenter, and the static provideInstance does the same without needing a factory
 * instance.
 */
package com.cytaro.cytaro_app.deposit.not_pay;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

public final class DepositPresenterFactory
        implements Factory<DepositNotPayPresenter>
{
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<UserData> userDataProvider;

    public DepositPresenterFactory(Provider<PaymentApi> apiModuleProvider, Provider<UserData> userDataProvider)
    {
        this.apiModuleProvider = apiModuleProvider;
        this.userDataProvider = userDataProvider;
    }

    public static DepositNotPayPresenter provideInstance(Provider<PaymentApi> apiModuleProvider, Provider<UserData> userDataProvider)
    {
        return new DepositNotPayPresenter((PaymentApi)apiModuleProvider.get(), (UserData)userDataProvider.get());
    }

    public static DepositPresenterFactory create(Provider<PaymentApi> apiModuleProvider, Provider<UserData> userDataProvider)
    {
        return new DepositPresenterFactory(apiModuleProvider, userDataProvider);
    }

    @Override
    public DepositNotPayPresenter get()
    {
        // No instance is kept here, so any sharing of presenters depends on the providers and the
        // component that uses this factory.
        DepositNotPayPresenter localInstance = provideInstance(this.apiModuleProvider, this.userDataProvider);
        return localInstance;
    }
}
