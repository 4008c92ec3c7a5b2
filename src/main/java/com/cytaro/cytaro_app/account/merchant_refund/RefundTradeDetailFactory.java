package com.cytaro.cytaro_app.account.merchant_refund;

import com.cytaro.module.objects.TradeDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the TradeDetail the refund screen was started with ("INTENT_TRADE_DETAIL"). */
public final class RefundTradeDetailFactory implements Factory<TradeDetail> {
    private final Provider<TradeMerchantRefundActivity> activityProvider;

    private RefundTradeDetailFactory(Provider<TradeMerchantRefundActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public TradeDetail get() {
        // A screen started without "INTENT_TRADE_DETAIL" fails here with this message, rather than
        // handing null on.
        return Preconditions.checkNotNull(activityProvider.get().getIntent().<TradeDetail>getParcelableExtra("INTENT_TRADE_DETAIL"),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RefundTradeDetailFactory create(Provider<TradeMerchantRefundActivity> activityProvider) {
        return new RefundTradeDetailFactory(activityProvider);
    }
}
