/*
 * Dagger factory that builds a new OnlineToMerchantResultPresenter on every get(). It resolves the
 * PaymentApi and UserData providers at that moment and hands them to the constructor in that
 * order.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import javax.inject.Provider;

public final class OnlineToMerchantResultPresenterFactory implements Factory<OnlineToMerchantResultPresenter> {
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<UserData> userDataProvider;

    /**
     * provider supplies the API and provider2 the user data; create and providePresenter take them
     * in the same order, and their distinct types make a swap fail to compile.
     */
    public OnlineToMerchantResultPresenterFactory(Provider<PaymentApi> provider, Provider<UserData> provider2) {
        this.apiModuleProvider = provider;
        this.userDataProvider = provider2;
    }

    @Override
    public OnlineToMerchantResultPresenter get() {
        return providePresenter(this.apiModuleProvider, this.userDataProvider);
    }

    public static OnlineToMerchantResultPresenterFactory create(Provider<PaymentApi> provider, Provider<UserData> provider2) {
        return new OnlineToMerchantResultPresenterFactory(provider, provider2);
    }

    public static OnlineToMerchantResultPresenter providePresenter(Provider<PaymentApi> provider, Provider<UserData> provider2) {
        return new OnlineToMerchantResultPresenter(provider.get(), provider2.get());
    }
}
