package com.cytaro.cytaro_app.account.refund;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the refund screen's TradeNo from the activity. */
public final class RefundModule_ProvideTradeNoFactory implements Factory<String> {
    private final Provider<RefundMainActivity> activityProvider;

    private RefundModule_ProvideTradeNoFactory(Provider<RefundMainActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        RefundMainActivity activity = activityProvider.get();
        // The "TRADE_NO" extra is required. A screen started without it fails here with a
        // NullPointerException carrying this message, before any presenter exists.
        return Preconditions.checkNotNull(activity.getIntent().getStringExtra("TRADE_NO"), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RefundModule_ProvideTradeNoFactory create(Provider<RefundMainActivity> activityProvider) {
        return new RefundModule_ProvideTradeNoFactory(activityProvider);
    }
}
