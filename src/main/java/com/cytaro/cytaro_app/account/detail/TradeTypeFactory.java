/*
 * Dagger factory that yields the TradeFrom value held in a Bundle. get() asks the Bundle provider
 * on each call and reads the value through TradeDetailArgs.getTradeFrom.
 */
package com.cytaro.cytaro_app.account.detail;

import android.os.Bundle;

import com.cytaro.cytaro_app.account.info.TradeFrom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TradeTypeFactory implements Factory<TradeFrom> {
  private final Provider<Bundle> bundleProvider;

  public TradeTypeFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TradeFrom get() {
    return provideTradeTypeFrom(bundleProvider);
  }

  public static TradeFrom provideTradeType(Bundle bundle) {
    // A Bundle without a trade source makes checkNotNull throw NullPointerException with the
    // quoted message instead of injecting null.
    return Preconditions.checkNotNull(TradeDetailArgs.getTradeFrom(bundle), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TradeFrom provideTradeTypeFrom(Provider<Bundle> bundleProvider) {
    return provideTradeType(bundleProvider.get());
  }

  public static TradeTypeFactory create(Provider<Bundle> bundleProvider) {
    return new TradeTypeFactory(bundleProvider);
  }

}
