/*
 * Supplies a TradeFrom taken from the current TradeOtherActivity. get() pulls the activity from
 * its provider and hands it to provideAccountInfo, which reads the value through
 * TradeOtherIntents.getTradeFrom.
 */
package com.cytaro.cytaro_app.account.other;

import com.cytaro.cytaro_app.account.info.TradeFrom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountInfoFactory implements Factory<TradeFrom> {
  private final Provider<TradeOtherActivity> activityProvider;

  public AccountInfoFactory(Provider<TradeOtherActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TradeFrom get() {
    return provideInstance(activityProvider);
  }

  public static TradeFrom provideInstance(Provider<TradeOtherActivity> activityProvider) {
      return provideAccountInfo(activityProvider.get());
    }

  public static TradeFrom provideAccountInfo(TradeOtherActivity activity) {
      // checkNotNull throws a NullPointerException carrying this message when getTradeFrom returns
      // null, so a missing value fails at injection time rather than later in whatever uses it.
      return Preconditions.checkNotNull(TradeOtherIntents.getTradeFrom(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

  public static AccountInfoFactory create(Provider<TradeOtherActivity> activityProvider) {
    return new AccountInfoFactory(activityProvider);
  }
}
