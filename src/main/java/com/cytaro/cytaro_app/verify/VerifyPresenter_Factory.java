package com.cytaro.cytaro_app.verify;

import a.b.c_2;
import com.cytaro.module.PaymentApi;
import javax.a.a_2;

/**
 * Builds a presenter with fresh values from each provider every time one is requested. Nothing is
 * cached here.
 */
public final class VerifyPresenter_Factory implements c_2 {
    private final a_2<VerifyData>  verifyDataProvider;
    private final a_2<PaymentApi>    apiModuleProvider;
    private final a_2<VerifyType>   verifyTypeProvider;

    public VerifyPresenter_Factory(a_2<VerifyData> verifyData, a_2<PaymentApi> apiModuleProvider,  a_2<VerifyType> verifyType) {
        this.verifyDataProvider = verifyData;
        this.apiModuleProvider = apiModuleProvider;
        this.verifyTypeProvider = verifyType;
    }

    @Override
    public Object b() {
        return createInstance();
    }

    public static VerifyPresenter newInstance(a_2<VerifyData> verifyDataProvider, a_2<PaymentApi> apiModule, a_2<VerifyType> verifyType) {
        // Each provider is read once per presenter, and the presenter's constructor checks that
        // none of the values is null.
        return new VerifyPresenter(verifyDataProvider.b(), apiModule.b(), verifyType.b());
    }

    public static VerifyPresenter_Factory create(a_2<VerifyData> verifyDataProvider, a_2<PaymentApi> apiModule, a_2<VerifyType> verifyType) {
        return new VerifyPresenter_Factory(verifyDataProvider, apiModule, verifyType);
    }

    public VerifyPresenter createInstance() {return newInstance(verifyDataProvider, apiModuleProvider, this.verifyTypeProvider);}
}
