/*
 * Dagger factory that yields the TradeDetail held in a Bundle. get() asks the Bundle provider on
 * each call and reads the value through TradeDetailArgs.getTradeDetail.
 */
package com.cytaro.cytaro_app.account.detail;

import android.os.Bundle;

import com.cytaro.module.objects.TradeDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TradeDetailFactory implements Factory<TradeDetail> {
  private final Provider<Bundle> bundleProvider;

  public TradeDetailFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TradeDetail get() {
    return provideTradeDetailFrom(bundleProvider);
  }

  public static TradeDetail provideTradeDetail(Bundle bundle) {
    // A Bundle without a trade detail makes checkNotNull throw NullPointerException with the
    // quoted message instead of injecting null.
    return Preconditions.checkNotNull(TradeDetailArgs.getTradeDetail(bundle), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TradeDetail provideTradeDetailFrom(Provider<Bundle> bundleProvider) {
    return provideTradeDetail(bundleProvider.get());
  }

  public static TradeDetailFactory create(Provider<Bundle> bundleProvider) {
    return new TradeDetailFactory(bundleProvider);
  }

}
