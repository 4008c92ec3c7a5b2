/*
 * Supplies the TradeOtherView for the current screen. get() takes the activity from its provider
 * and passes it to provideTradeView, which gets the view through TradeOtherIntents.asView and
 * refuses a null result.
 */
package com.cytaro.cytaro_app.account.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TradeOtherViewFactory implements Factory<TradeOtherContract.TradeOtherView> {
  private final Provider<TradeOtherActivity> activityProvider;

  public TradeOtherViewFactory(Provider<TradeOtherActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TradeOtherContract.TradeOtherView get() {
    return provideInstance(activityProvider);
  }

  public static TradeOtherContract.TradeOtherView provideInstance(Provider<TradeOtherActivity> activityProvider) {
      return provideTradeView(activityProvider.get());
    }

  public static TradeOtherContract.TradeOtherView provideTradeView(TradeOtherActivity activity) {
      // checkNotNull throws a NullPointerException carrying this message when asView returns null,
      // so a missing view fails when it is injected instead of on the presenter's first callback.
      return Preconditions.checkNotNull(TradeOtherIntents.asView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

  public static TradeOtherViewFactory create(Provider<TradeOtherActivity> activityProvider) {
    return new TradeOtherViewFactory(activityProvider);
  }
}
