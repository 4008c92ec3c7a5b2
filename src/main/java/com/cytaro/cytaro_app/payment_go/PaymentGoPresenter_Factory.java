package com.cytaro.cytaro_app.payment_go;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

/**
 * Builds a new PaymentGoPresenter on each get(), reading both providers at that moment.
 */
public final class PaymentGoPresenter_Factory implements a.b.c_2 {
    private final javax.a.a_2<UserData> userDataProvider;
    private final javax.a.a_2<PaymentApi> apiModuleProvider;


    public PaymentGoPresenter_Factory(javax.a.a_2<UserData> userDataProvider, javax.a.a_2<PaymentApi> apiModuleProvider) {
        this.userDataProvider = userDataProvider;
        this.apiModuleProvider = apiModuleProvider;
    }

    public static PaymentGoPresenter newInstance(javax.a.a_2<UserData> userDataProvider, javax.a.a_2<PaymentApi> apiModuleProvider) {
        // Each call asks the providers afresh, so the presenter gets whatever user data and API
        // they hold now.
        return new PaymentGoPresenter(userDataProvider.b(), apiModuleProvider.b());
    }

    public static PaymentGoPresenter_Factory create(javax.a.a_2<UserData> userDataProvider, javax.a.a_2<PaymentApi> apiModuleProvider){
        return new PaymentGoPresenter_Factory(userDataProvider,apiModuleProvider);
    }

    public PaymentGoPresenter get() {
        return newInstance(userDataProvider,apiModuleProvider);
    }

    @Override
    public Object b() {
        return get();
    }
}
