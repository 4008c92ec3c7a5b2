/*
 * Builds ReceivePresenter instances for the injection graph from a user data provider and a
 * payment API provider. create() wraps the two providers in a factory. Each get() call then passes
 * them to newInstance, which reads both providers again and constructs a new presenter.
 */
package com.cytaro.cytaro_app.account.balance.receive;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

public final class ReceivePresenterFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<UserData> userDataProvider;
    private final javax.inject.Provider<PaymentApi> apiModuleProvider;


    public ReceivePresenterFactory(javax.inject.Provider<UserData> userDataProvider, javax.inject.Provider<PaymentApi> apiModuleProvider) {
        this.userDataProvider = userDataProvider;
        this.apiModuleProvider = apiModuleProvider;
    }

    public static ReceivePresenter newInstance(javax.inject.Provider<UserData> userDataProvider, javax.inject.Provider<PaymentApi> apiModuleProvider) {
        // The order is fixed by the presenter's constructor: user data first, payment API second.
        ReceivePresenter receivePresenter = new ReceivePresenter(userDataProvider.get(), apiModuleProvider.get());
        return receivePresenter;
    }

    public static ReceivePresenterFactory create(javax.inject.Provider<UserData> userDataProvider, javax.inject.Provider<PaymentApi> apiModuleProvider) {
        ReceivePresenterFactory receivePresenterFactory = new ReceivePresenterFactory(userDataProvider, apiModuleProvider);
        return receivePresenterFactory;
    }


    public ReceivePresenter get() {
        return newInstance(userDataProvider, apiModuleProvider);
    }

}
