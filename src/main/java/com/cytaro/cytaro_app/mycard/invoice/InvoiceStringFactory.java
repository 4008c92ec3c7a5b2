package com.cytaro.cytaro_app.mycard.invoice;

import a.b.c_2;
import javax.a.a_2;

/**
 * Supplies a String from InvoiceModule, fetching the activity from the provider each time b() is
 * called.
 */
public final class InvoiceStringFactory implements c_2<String> {
  private final a_2<InvoiceMainActivity> provider;

  public InvoiceStringFactory(a_2<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public String b() {
    return provideString();
  }

  public String provideString() {
    return provideString(provider);
  }

  public static String provideString(a_2<InvoiceMainActivity> provider) {
    return provideString(provider.b());
  }

  public static String provideString(InvoiceMainActivity activity) {
    // A null from the module method fails here with this message rather than passing null on.
    return a.b.i.a(InvoiceModule.provideString(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InvoiceStringFactory create(a_2<InvoiceMainActivity> provider) {
    return new InvoiceStringFactory(provider);
  }
}
