package com.cytaro.cytaro_app.mycard.invoice;

import a.b.c_2;
import com.cytaro.module.data.MPG02TradeInfo;
import javax.a.a_2;

/**
 * Supplies MPG02TradeInfo from InvoiceModule, fetching the activity from the provider each time
 * b() is called.
 */
public final class TradeInfoFactory implements c_2<MPG02TradeInfo> {
  private final a_2<InvoiceMainActivity> provider;

  public TradeInfoFactory(a_2<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public MPG02TradeInfo b() {
    return provideTradeInfo();
  }

  public MPG02TradeInfo provideTradeInfo() {
    return provideTradeInfo(provider);
  }

  public static MPG02TradeInfo provideTradeInfo(a_2<InvoiceMainActivity> provider) {
    return provideTradeInfo(provider.b());
  }

  public static MPG02TradeInfo provideTradeInfo(InvoiceMainActivity activity) {
    // A null from the module method fails here with this message rather than passing null on.
    return a.b.i.a(InvoiceModule.provideTradeInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TradeInfoFactory create(a_2<InvoiceMainActivity> provider) {
    return new TradeInfoFactory(provider);
  }
}
