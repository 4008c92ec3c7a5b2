/*
 * Supplies MPG02TradeInfo for injection by reading it from a MyCardPaymentActivity through
 * MyCardPaymentExtras.getTradeInfo. get(), provideTradeInfo and proxyProvideTradeInfo each hand
 * off to the next without caching, so each call reads the activity again.
 */
package com.cytaro.cytaro_app.mycard.payment;

import com.cytaro.module.data.MPG02TradeInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TradeInfoFactory implements Factory<MPG02TradeInfo> {
  private final Provider<MyCardPaymentActivity> activityProvider;

  public TradeInfoFactory(Provider<MyCardPaymentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MPG02TradeInfo get() {
    return provideTradeInfo(activityProvider);
  }

  public static MPG02TradeInfo provideTradeInfo(Provider<MyCardPaymentActivity> activityProvider) {
    return proxyProvideTradeInfo(activityProvider.get());
  }

  public static TradeInfoFactory create(Provider<MyCardPaymentActivity> activityProvider) {
    return new TradeInfoFactory(activityProvider);
  }

  public static MPG02TradeInfo proxyProvideTradeInfo(MyCardPaymentActivity activity) {
    // A null trade info throws NullPointerException here with this message, so this factory never
    // injects null trade info.
    return Preconditions.checkNotNull(MyCardPaymentExtras.getTradeInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
