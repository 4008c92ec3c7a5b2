/*
 * Supplies a TradeRecord taken from the current TradeOtherActivity. get() pulls the activity from
 * its provider and hands it to provideTradeRecord, which reads the value through
 * TradeOtherIntents.getTradeRecord.
 */
package com.cytaro.cytaro_app.account.other;

import com.cytaro.module.objects.TradeRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TradeRecordFactory implements Factory<TradeRecord> {
  private final Provider<TradeOtherActivity> activityProvider;

  public TradeRecordFactory(Provider<TradeOtherActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TradeRecord get() {
    return provideInstance(activityProvider);
  }

  public static TradeRecord provideInstance(Provider<TradeOtherActivity> activityProvider) {
      return provideTradeRecord(activityProvider.get());
    }

  public static TradeRecord provideTradeRecord(TradeOtherActivity activity) {
      // checkNotNull throws a NullPointerException carrying this message when getTradeRecord
      // returns null, so a missing record fails at injection time rather than later in whatever
      // uses it.
      return Preconditions.checkNotNull(TradeOtherIntents.getTradeRecord(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

  public static TradeRecordFactory create(Provider<TradeOtherActivity> activityProvider) {
    return new TradeRecordFactory(activityProvider);
  }
}
