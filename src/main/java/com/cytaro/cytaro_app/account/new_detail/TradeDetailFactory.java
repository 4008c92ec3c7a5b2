/*
 * Supplies the TradeDetail shown on the screen through the Dagger Factory interface: get() calls
 * getTradeDetail(), which takes the activity from the stored provider and reads the detail through
 * TradeDetailIntents.getTradeDetail. Preconditions.checkNotNull throws NullPointerException when
 * the detail is missing, so null never reaches the presenter. Each call reads the detail again,
 * since nothing is cached.
 */
package com.cytaro.cytaro_app.account.new_detail;

import com.cytaro.module.objects.TradeDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradeDetailFactory implements Factory {
    private final Provider<TradeDetailActivity> activityProvider;

    public TradeDetailFactory(Provider<TradeDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static TradeDetail provideTradeDetail(TradeDetailActivity activity) {
        return Preconditions.checkNotNull(TradeDetailIntents.getTradeDetail(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TradeDetail provideTradeDetail(Provider<TradeDetailActivity> activityProvider) {
        return provideTradeDetail(activityProvider.get());
    }

    public static TradeDetailFactory create(Provider<TradeDetailActivity> activityProvider) {
        return new TradeDetailFactory(activityProvider);
    }

    public TradeDetail getTradeDetail() {
        return provideTradeDetail(activityProvider);
    }

    @Override
    public Object get() {
        return getTradeDetail();
    }
}
