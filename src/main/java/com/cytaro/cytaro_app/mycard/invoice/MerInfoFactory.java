package com.cytaro.cytaro_app.mycard.invoice;

import a.b.c_2;
import com.cytaro.module.data.MPG02MerInfo;
import javax.a.a_2;

/**
 * Supplies MPG02MerInfo from InvoiceModule, fetching the activity from the provider each time b()
 * is called.
 */
public final class MerInfoFactory implements c_2<MPG02MerInfo> {
  private final a_2<InvoiceMainActivity> provider;

  public MerInfoFactory(a_2<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public MPG02MerInfo b() {
    return provideMerInfo();
  }

  public MPG02MerInfo provideMerInfo() {
    return provideMerInfo(provider);
  }

  public static MPG02MerInfo provideMerInfo(a_2<InvoiceMainActivity> provider) {
    return provideMerInfo(provider.b());
  }

  public static MPG02MerInfo provideMerInfo(InvoiceMainActivity activity) {
    // A null from the module method fails here with this message rather than passing null on.
    return a.b.i.a(InvoiceModule.provideMerInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MerInfoFactory create(a_2<InvoiceMainActivity> provider) {
    return new MerInfoFactory(provider);
  }
}
