/*
 * Dagger factory that supplies a TradeDetail: get() takes the activity from its provider and reads
 * the detail through TradeDetailExtractor. A null result is rejected by
 * Preconditions.checkNotNull, so an activity started without the extra fails here with a
 * NullPointerException instead of handing null on.
 */
package com.cytaro.cytaro_app.account.history;

import com.cytaro.module.objects.TradeDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TradeDetailFactory implements Factory<TradeDetail> {

  private final Provider<TradeHistoryActivity> provider;

  public TradeDetailFactory(Provider<TradeHistoryActivity> provider) {
    this.provider = provider;
  }

  @Override
  public TradeDetail get() {
    return provideTradeDetail(provider);
  }

  public static TradeDetail provideTradeDetail(TradeHistoryActivity activity) {
    return Preconditions.checkNotNull(
        TradeDetailExtractor.getTradeDetail(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is resolved on every call, so each get() reads the activity's Intent afresh.
   */
  public static TradeDetail provideTradeDetail(Provider<TradeHistoryActivity> provider) {
    return provideTradeDetail(provider.get());
  }

  public static TradeDetailFactory create(Provider<TradeHistoryActivity> provider) {
    return new TradeDetailFactory(provider);
  }
}
