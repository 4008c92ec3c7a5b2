/*
 * A Dagger Factory that builds a TradeSearchPresenter from providers of PaymentApi and UserData.
 * Each get call reads both providers and constructs a new presenter, so this factory caches no
 * instance.
 */
package com.cytaro.cytaro_app.account.new_search;

import dagger.internal.Factory;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import javax.inject.Provider;

public final class TradeSearchPresenter_Factory implements Factory<TradeSearchPresenter> {
    private final Provider<PaymentApi> apiProvider;
    private final Provider<UserData> memberInfoProvider;

    public TradeSearchPresenter_Factory(Provider<PaymentApi> apiProvider, Provider<UserData> memberInfoProvider) {
        this.apiProvider = apiProvider;
        this.memberInfoProvider = memberInfoProvider;
    }

    @Override
    public TradeSearchPresenter get() {
        return newInstance(apiProvider, memberInfoProvider);
    }

    public static TradeSearchPresenter_Factory create(Provider<PaymentApi> apiProvider, Provider<UserData> memberInfoProvider) {
        return new TradeSearchPresenter_Factory(apiProvider, memberInfoProvider);
    }

    public static TradeSearchPresenter newInstance(Provider<PaymentApi> apiProvider, Provider<UserData> memberInfoProvider) {
        // The providers are read when this runs, not when the factory is created, so each
        // presenter gets whatever values they supply at that moment.
        return new TradeSearchPresenter(apiProvider.get(), memberInfoProvider.get());
    }
}
