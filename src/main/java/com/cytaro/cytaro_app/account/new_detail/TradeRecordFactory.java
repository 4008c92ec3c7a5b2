/*
 * Supplies the TradeRecord for the screen through the Dagger Factory interface: get() calls
 * getTradeRecord(), which takes the activity from the stored provider and reads the record through
 * TradeDetailIntents.getTradeRecord. When that yields null, Preconditions.checkNotNull throws
 * NullPointerException with its message, so no null record is returned. Each call reads the record
 * again without caching.
 */
package com.cytaro.cytaro_app.account.new_detail;

import com.cytaro.module.objects.TradeRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradeRecordFactory implements Factory {
    private final Provider<TradeDetailActivity> activityProvider;

    public TradeRecordFactory(Provider<TradeDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static TradeRecord provideTradeRecord(TradeDetailActivity activity) {
        return Preconditions.checkNotNull(TradeDetailIntents.getTradeRecord(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TradeRecord provideTradeRecord(Provider<TradeDetailActivity> activityProvider) {
        return provideTradeRecord(activityProvider.get());
    }

    public static TradeRecordFactory create(Provider<TradeDetailActivity> activityProvider) {
        return new TradeRecordFactory(activityProvider);
    }

    public TradeRecord getTradeRecord() {
        return provideTradeRecord(activityProvider);
    }

    @Override
    public Object get() {
        return getTradeRecord();
    }
}
