/*
 * Dagger factory that builds a new TransferCheckPresenterImpl from three providers. get() pulls a
 * fresh PaymentApi, UserData and TransferInfo on each call, so each dependency's scope is decided
 * by its provider rather than here.
 */
package com.cytaro.cytaro_app.transfer.check;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.TransferInfo;
import com.cytaro.module.objects.UserData;

public final class TransferCheckPresenterImplFactory implements Factory<TransferCheckPresenterImpl> {
    private final Provider<PaymentApi> apiModuleProvider;

    private final Provider<UserData> userDataProvider;

    private final Provider<TransferInfo> transferInfoProvider;

    public TransferCheckPresenterImplFactory(Provider<PaymentApi> apiModuleProvider, Provider<UserData> userDataProvider, Provider<TransferInfo> transferInfoProvider) {
        super();
        this.apiModuleProvider = apiModuleProvider;
        this.userDataProvider = userDataProvider;
        this.transferInfoProvider = transferInfoProvider;
    }

    @Override
    public TransferCheckPresenterImpl get() {
        // Each get() constructs a new presenter; this factory caches nothing.
        return provideInstance(this.apiModuleProvider, this.userDataProvider, this.transferInfoProvider);
    }

    public static TransferCheckPresenterImpl provideInstance(Provider<PaymentApi> apiModuleProvider, Provider<UserData> userDataProvider, Provider<TransferInfo> transferInfoProvider) {
        // The provider order matches the presenter constructor: api module, user data, transfer
        // info.
        return new TransferCheckPresenterImpl((PaymentApi) apiModuleProvider.get(), (UserData) userDataProvider.get(),
                (TransferInfo) transferInfoProvider.get());
    }

    /**
     * Only stores the three providers; nothing is resolved until get() is called.
     */
    public static TransferCheckPresenterImplFactory create(Provider<PaymentApi> apiModuleProvider, Provider<UserData> userDataProvider, Provider<TransferInfo> transferInfoProvider) {
        return new TransferCheckPresenterImplFactory(apiModuleProvider, userDataProvider, transferInfoProvider);
    }

}
