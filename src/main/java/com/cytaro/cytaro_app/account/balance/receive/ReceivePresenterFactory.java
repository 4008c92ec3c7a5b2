package com.cytaro.cytaro_app.account.balance.receive;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

/**
 * Builds ReceivePresenter instances from user data and payment API providers.
 */
public final class ReceivePresenterFactory implements a.b.c_2 {
    private final javax.a.a_2<UserData> userDataProvider;
    private final javax.a.a_2<PaymentApi> apiModuleProvider;


    public ReceivePresenterFactory(javax.a.a_2<UserData> userDataProvider, javax.a.a_2<PaymentApi> apiModuleProvider) {
        this.userDataProvider = userDataProvider;
        this.apiModuleProvider = apiModuleProvider;
    }

    public static ReceivePresenter newInstance(javax.a.a_2<UserData> userDataProvider, javax.a.a_2<PaymentApi> apiModuleProvider) {
        // Each call pulls new values from both providers and builds a new presenter, so nothing is
        // shared between calls to get.
        ReceivePresenter receivePresenter = new ReceivePresenter(userDataProvider.b(), apiModuleProvider.b());
        return receivePresenter;
    }

    /**
     * Wraps the providers without reading them; values are only fetched when get or b is called.
     */
    public static ReceivePresenterFactory create(javax.a.a_2<UserData> userDataProvider, javax.a.a_2<PaymentApi> apiModuleProvider) {
        ReceivePresenterFactory receivePresenterFactory = new ReceivePresenterFactory(userDataProvider, apiModuleProvider);
        return receivePresenterFactory;
    }


    public ReceivePresenter get() {
        return newInstance(userDataProvider, apiModuleProvider);
    }

    @Override
    public Object b() {
        return get();
    }

}
