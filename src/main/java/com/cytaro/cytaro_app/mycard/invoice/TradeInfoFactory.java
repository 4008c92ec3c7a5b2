/*
 * Dagger factory that supplies MPG02TradeInfo by passing the provider's activity to
 * InvoiceModule.getTradeInfo. The activity is looked up again on every get() call, with no
 * caching.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cytaro.module.data.MPG02TradeInfo;
import javax.inject.Provider;

public final class TradeInfoFactory implements Factory<MPG02TradeInfo> {
  private final Provider<InvoiceMainActivity> provider;

  public TradeInfoFactory(Provider<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public MPG02TradeInfo get() {
    return provideTradeInfo();
  }

  public MPG02TradeInfo provideTradeInfo() {
    return provideTradeInfo(provider);
  }

  /**
   * This overload takes the provider directly and resolves the activity from it once per call.
   */
  public static MPG02TradeInfo provideTradeInfo(Provider<InvoiceMainActivity> provider) {
    return provideTradeInfo(provider.get());
  }

  public static MPG02TradeInfo provideTradeInfo(InvoiceMainActivity activity) {
    // A null trade info triggers a NullPointerException with this message, so no null is ever
    // injected.
    return Preconditions.checkNotNull(InvoiceModule.getTradeInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TradeInfoFactory create(Provider<InvoiceMainActivity> provider) {
    return new TradeInfoFactory(provider);
  }
}
