/*
 * Dagger-style factory that builds a new TradeDetailPresenter on each get() from a TradeDetail and
 * a UserData taken from its two providers. The static overloads build one either from plain values
 * or straight from providers.
 */
package com.cytaro.cytaro_app.account.history;

import dagger.internal.Factory;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.UserData;

import javax.inject.Provider;

public final class TradeDetailPresenterFactory implements Factory<TradeDetailPresenter> {
    private Provider<TradeDetail> tradeDetailProvider;
    /**
     * Supplies the UserData that is passed to the presenter's base class.
     */
    private Provider<UserData> repositoryProvider;

    public TradeDetailPresenterFactory(Provider<TradeDetail> tradeDetailProvider, Provider<UserData> repositoryProvider) {
        this.tradeDetailProvider = tradeDetailProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TradeDetailPresenter newInstance(TradeDetail tradeDetail, UserData repository) {
        return new TradeDetailPresenter(tradeDetail, repository);
    }

    public static TradeDetailPresenter newInstance(Provider<TradeDetail> tradeDetailProvider, Provider<UserData> repositoryProvider) {
        // Both providers are asked again on every call, so the presenter gets whatever instances
        // they supply at that moment.
        return newInstance(tradeDetailProvider.get(), repositoryProvider.get());
    }

    @Override
    public TradeDetailPresenter get() {
        return newInstance(tradeDetailProvider, repositoryProvider);
    }
}
