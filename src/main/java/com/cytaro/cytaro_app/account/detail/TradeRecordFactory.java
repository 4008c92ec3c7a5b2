/*
 * Dagger factory that yields the TradeRecord held in a Bundle. get() asks the Bundle provider on
 * each call and reads the value through TradeDetailArgs.getTradeRecord.
 */
package com.cytaro.cytaro_app.account.detail;

import android.os.Bundle;

import com.cytaro.module.objects.TradeRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TradeRecordFactory implements Factory<TradeRecord> {
  private final Provider<Bundle> bundleProvider;

  public TradeRecordFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TradeRecord get() {
    return provideTradeRecordFrom(bundleProvider);
  }

  public static TradeRecord provideTradeRecord(Bundle bundle) {
    // A Bundle without a trade record makes checkNotNull throw NullPointerException with the
    // quoted message instead of injecting null.
    return Preconditions.checkNotNull(TradeDetailArgs.getTradeRecord(bundle), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TradeRecord provideTradeRecordFrom(Provider<Bundle> bundleProvider) {
    return provideTradeRecord(bundleProvider.get());
  }

  public static TradeRecordFactory create(Provider<Bundle> bundleProvider) {
    return new TradeRecordFactory(bundleProvider);
  }

}
