package com.cytaro.cytaro_app.account.merchant_refund;

import a.b.c_2;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;

/**
 * Factory that takes each dependency from its provider when get() is called, so every call builds
 * a new presenter.
 */
public final class RefundPresenterFactory implements c_2 {
    private final javax.a.a_2<TradeDetail> tradeDetailProvider;
    private final javax.a.a_2<TradeRecord> tradeRecordProvider;
    private final javax.a.a_2<PaymentApi> serviceProvider;
    private final javax.a.a_2<UserData> sessionProvider;

    public RefundPresenterFactory(javax.a.a_2<TradeDetail> tradeDetailProvider, javax.a.a_2<TradeRecord> tradeRecordProvider, javax.a.a_2<PaymentApi> serviceProvider, javax.a.a_2<UserData> sessionProvider) {
        this.tradeDetailProvider = tradeDetailProvider;
        this.tradeRecordProvider = tradeRecordProvider;
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    public RefundPresenterImpl get() {
        return newRefundPresenter(tradeDetailProvider, tradeRecordProvider, serviceProvider, sessionProvider);
    }

    /**
     * Interface entry point; it hands back the same new instance that get() builds.
     */
    @Override
    public Object b() {
        return get();
    }

    /**
     * Calls each provider's b() once and in argument order, then passes the results to the
     * package-private presenter constructor.
     */
    public static RefundPresenterImpl newRefundPresenter(javax.a.a_2<TradeDetail> tradeDetailProvider, javax.a.a_2<TradeRecord> tradeRecordProvider, javax.a.a_2<PaymentApi> serviceProvider, javax.a.a_2<UserData> sessionProvider) {
        return new RefundPresenterImpl(tradeDetailProvider.b(), tradeRecordProvider.b(),
                serviceProvider.b(), sessionProvider.b());
    }

    /**
     * Stores the providers only; no presenter is built until get() or b() is called.
     */
    public static RefundPresenterFactory createFactory(javax.a.a_2<TradeDetail> tradeDetailProvider, javax.a.a_2<TradeRecord> tradeRecordProvider, javax.a.a_2<PaymentApi> serviceProvider, javax.a.a_2<UserData> sessionProvider) {
        return new RefundPresenterFactory(tradeDetailProvider, tradeRecordProvider, serviceProvider, sessionProvider);
    }
}
