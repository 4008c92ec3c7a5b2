/*
 * Dagger factory that builds a VerifyPresenter from three providers. create only wraps the
 * providers, while get, createInstance and newInstance each build a new presenter.
 */
package com.cytaro.cytaro_app.verify;

import dagger.internal.Factory;
import com.cytaro.module.PaymentApi;
import javax.inject.Provider;

public final class VerifyPresenter_Factory implements Factory {
    private final Provider<VerifyData>  verifyDataProvider;
    private final Provider<PaymentApi>    apiModuleProvider;
    private final Provider<VerifyType>   verifyTypeProvider;

    public VerifyPresenter_Factory(Provider<VerifyData> verifyData, Provider<PaymentApi> apiModuleProvider,  Provider<VerifyType> verifyType) {
        this.verifyDataProvider = verifyData;
        this.apiModuleProvider = apiModuleProvider;
        this.verifyTypeProvider = verifyType;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Calls get() once on each provider per call, so nothing is cached and each presenter receives
     * whatever the providers yield at that moment.
     */
    public static VerifyPresenter newInstance(Provider<VerifyData> verifyDataProvider, Provider<PaymentApi> apiModule, Provider<VerifyType> verifyType) {
        return new VerifyPresenter(verifyDataProvider.get(), apiModule.get(), verifyType.get());
    }

    public static VerifyPresenter_Factory create(Provider<VerifyData> verifyDataProvider, Provider<PaymentApi> apiModule, Provider<VerifyType> verifyType) {
        return new VerifyPresenter_Factory(verifyDataProvider, apiModule, verifyType);
    }

    /**
     * Passes the stored providers to newInstance, so every get() on this factory yields a new
     * presenter.
     */
    public VerifyPresenter createInstance() {return newInstance(verifyDataProvider, apiModuleProvider, this.verifyTypeProvider);}
}
