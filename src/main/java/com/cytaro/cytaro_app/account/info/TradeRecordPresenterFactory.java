/*
 * Builds TradeRecordPresenter instances for Dagger's Factory interface from seven providers, one
 * for each constructor argument. create and the constructor only store the providers. Each get
 * goes through createPresenter and newInstance, calls every provider once and passes the results
 * in constructor order, so every get returns a new presenter.
 */
package com.cytaro.cytaro_app.account.info;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeRecordPresenterFactory implements Factory<TradeRecordPresenter> {

    /**
     * The providers are kept unresolved, and their values are read only when a presenter is built,
     * so each get uses whatever the providers supply at that moment.
     */
    private final Provider<PaymentApi> serviceProvider;
    private final Provider<UserData> accountProvider;
    private final Provider<TradeFrom> modeProvider;
    private final Provider<String> filterProvider;
    private final Provider<String> dateFromProvider;
    private final Provider<String> dateToProvider;
    private final Provider<String> keywordProvider;

    public TradeRecordPresenterFactory(Provider<PaymentApi> serviceProvider,
                                       Provider<UserData> accountProvider,
                                       Provider<TradeFrom> modeProvider,
                                       Provider<String> filterProvider,
                                       Provider<String> dateFromProvider,
                                       Provider<String> dateToProvider,
                                       Provider<String> keywordProvider) {

        this.serviceProvider = serviceProvider;
        this.accountProvider = accountProvider;
        this.modeProvider = modeProvider;
        this.filterProvider = filterProvider;
        this.dateFromProvider = dateFromProvider;
        this.dateToProvider = dateToProvider;
        this.keywordProvider = keywordProvider;
    }

    /**
     * Resolves every provider at once. The order must match the TradeRecordPresenter constructor:
     * four String providers (filter code, start date, end date, keyword) follow the mode, and
     * swapping any two would still compile.
     */
    public static TradeRecordPresenter newInstance(Provider<PaymentApi> serviceProvider,
                                                   Provider<UserData> accountProvider,
                                                   Provider<TradeFrom> modeProvider,
                                                   Provider<String> filterProvider,
                                                   Provider<String> dateFromProvider,
                                                   Provider<String> dateToProvider,
                                                   Provider<String> keywordProvider) {

        return new TradeRecordPresenter(
                serviceProvider.get(),
                accountProvider.get(),
                modeProvider.get(),
                filterProvider.get(),
                dateFromProvider.get(),
                dateToProvider.get(),
                keywordProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get is called.
     */
    public static TradeRecordPresenterFactory create(Provider<PaymentApi> serviceProvider,
                                                     Provider<UserData> accountProvider,
                                                     Provider<TradeFrom> modeProvider,
                                                     Provider<String> filterProvider,
                                                     Provider<String> dateFromProvider,
                                                     Provider<String> dateToProvider,
                                                     Provider<String> keywordProvider) {

        return new TradeRecordPresenterFactory(serviceProvider,
                accountProvider,
                modeProvider,
                filterProvider,
                dateFromProvider,
                dateToProvider,
                keywordProvider);
    }

    /**
     * Passes the stored providers to newInstance, which resolves them.
     */
    public TradeRecordPresenter createPresenter() {
        return newInstance(serviceProvider,
                accountProvider,
                modeProvider,
                filterProvider,
                dateFromProvider,
                dateToProvider,
                keywordProvider);
    }

    @Override
    public TradeRecordPresenter get() {
        // Nothing is cached, so every call builds a new presenter from newly fetched provider
        // values.
        return createPresenter();
    }
}
