/*
 * Dagger factory that builds a RefundPresenterImpl from four providers: a TradeDetail, a
 * TradeRecord, the PaymentApi service and the UserData session. An instance keeps the providers
 * and builds a new presenter on every get() call. The static newRefundPresenter does the actual
 * building, and createFactory only wraps the providers.
 */
package com.cytaro.cytaro_app.account.merchant_refund;

import dagger.internal.Factory;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;

public final class RefundPresenterFactory implements Factory<RefundPresenterImpl> {
    /**
     * The providers are held rather than resolved, so their values are read only when a presenter
     * is built, once per get().
     */
    private final javax.inject.Provider<TradeDetail> tradeDetailProvider;
    private final javax.inject.Provider<TradeRecord> tradeRecordProvider;
    private final javax.inject.Provider<PaymentApi> serviceProvider;
    private final javax.inject.Provider<UserData> sessionProvider;

    public RefundPresenterFactory(javax.inject.Provider<TradeDetail> tradeDetailProvider, javax.inject.Provider<TradeRecord> tradeRecordProvider, javax.inject.Provider<PaymentApi> serviceProvider, javax.inject.Provider<UserData> sessionProvider) {
        this.tradeDetailProvider = tradeDetailProvider;
        this.tradeRecordProvider = tradeRecordProvider;
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public RefundPresenterImpl get() {
        // Delegates to the static builder, so every call returns a new presenter; nothing is
        // cached here.
        return newRefundPresenter(tradeDetailProvider, tradeRecordProvider, serviceProvider, sessionProvider);
    }


    /**
     * Calls each provider's get() once and in argument order, then passes the results to the
     * package-private presenter constructor.
     */
    public static RefundPresenterImpl newRefundPresenter(javax.inject.Provider<TradeDetail> tradeDetailProvider, javax.inject.Provider<TradeRecord> tradeRecordProvider, javax.inject.Provider<PaymentApi> serviceProvider, javax.inject.Provider<UserData> sessionProvider) {
        return new RefundPresenterImpl(tradeDetailProvider.get(), tradeRecordProvider.get(),
                serviceProvider.get(), sessionProvider.get());
    }

    /**
     * Stores the providers only; no presenter is built until get() is called.
     */
    public static RefundPresenterFactory createFactory(javax.inject.Provider<TradeDetail> tradeDetailProvider, javax.inject.Provider<TradeRecord> tradeRecordProvider, javax.inject.Provider<PaymentApi> serviceProvider, javax.inject.Provider<UserData> sessionProvider) {
        return new RefundPresenterFactory(tradeDetailProvider, tradeRecordProvider, serviceProvider, sessionProvider);
    }
}
