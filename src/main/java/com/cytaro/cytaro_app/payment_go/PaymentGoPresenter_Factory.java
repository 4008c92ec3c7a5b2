/*
 * Dependency injection factory that builds a payment presenter from a user data provider and a
 * payment API provider. Each get call resolves both providers at that moment and returns a new
 * presenter, so no presenter instance is reused between calls.
 */
package com.cytaro.cytaro_app.payment_go;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

public final class PaymentGoPresenter_Factory implements dagger.internal.Factory<PaymentGoPresenter> {
    private final javax.inject.Provider<UserData> userDataProvider;
    private final javax.inject.Provider<PaymentApi> apiModuleProvider;


    public PaymentGoPresenter_Factory(javax.inject.Provider<UserData> userDataProvider, javax.inject.Provider<PaymentApi> apiModuleProvider) {
        this.userDataProvider = userDataProvider;
        this.apiModuleProvider = apiModuleProvider;
    }

    public static PaymentGoPresenter newInstance(javax.inject.Provider<UserData> userDataProvider, javax.inject.Provider<PaymentApi> apiModuleProvider) {
        return new PaymentGoPresenter(userDataProvider.get(), apiModuleProvider.get());
    }

    /**
     * Wraps the providers without resolving them; nothing is fetched until get is called.
     */
    public static PaymentGoPresenter_Factory create(javax.inject.Provider<UserData> userDataProvider, javax.inject.Provider<PaymentApi> apiModuleProvider){
        return new PaymentGoPresenter_Factory(userDataProvider,apiModuleProvider);
    }

    @Override
    public PaymentGoPresenter get() {
        return newInstance(userDataProvider,apiModuleProvider);
    }

}
