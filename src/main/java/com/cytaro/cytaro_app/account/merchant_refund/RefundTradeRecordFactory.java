package com.cytaro.cytaro_app.account.merchant_refund;

import com.cytaro.module.objects.TradeRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the TradeRecord the refund screen was started with ("INTENT_TRADE_RECORD"). */
public final class RefundTradeRecordFactory implements Factory<TradeRecord> {
    private final Provider<TradeMerchantRefundActivity> activityProvider;

    private RefundTradeRecordFactory(Provider<TradeMerchantRefundActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public TradeRecord get() {
        // A screen started without "INTENT_TRADE_RECORD" fails here with this message, rather than
        // handing null on.
        return Preconditions.checkNotNull(activityProvider.get().getIntent().<TradeRecord>getParcelableExtra("INTENT_TRADE_RECORD"),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RefundTradeRecordFactory create(Provider<TradeMerchantRefundActivity> activityProvider) {
        return new RefundTradeRecordFactory(activityProvider);
    }
}
