/*
 * Supplies a TradeDetail taken from the current TradeOtherActivity. get() pulls the activity from
 * its provider and hands it to provideTradeDetail, which reads the value through
 * TradeOtherIntents.getTradeDetail.
 */
package com.cytaro.cytaro_app.account.other;

import com.cytaro.module.objects.TradeDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TradeDetailFactory implements Factory<TradeDetail> {
  private final Provider<TradeOtherActivity> activityProvider;

  public TradeDetailFactory(Provider<TradeOtherActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TradeDetail get() {
    return provideInstance(activityProvider);
  }

  public static TradeDetail provideInstance(Provider<TradeOtherActivity> activityProvider) {
      return provideTradeDetail(activityProvider.get());
    }

  public static TradeDetail provideTradeDetail(TradeOtherActivity activity) {
      // checkNotNull throws a NullPointerException carrying this message when getTradeDetail
      // returns null, so a missing detail fails at injection time instead of inside the consumer.
      return Preconditions.checkNotNull(TradeOtherIntents.getTradeDetail(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

  public static TradeDetailFactory create(Provider<TradeOtherActivity> activityProvider) {
    return new TradeDetailFactory(activityProvider);
  }
}
