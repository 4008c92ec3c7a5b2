package com.cytaro.cytaro_app.mycard.invoice;

import a.b.c_2;
import com.cytaro.module.data.MPG02Credit;
import javax.a.a_2;

/**
 * Supplies the activity's MPG02Credit array through InvoiceModule, fetching the activity from the
 * provider on every b() call.
 */
public final class CreditsFactory implements c_2<MPG02Credit[]> {
  private final a_2<InvoiceMainActivity> provider;

  public CreditsFactory(a_2<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public MPG02Credit[] b() {
    return provideCredits();
  }

  public MPG02Credit[] provideCredits() {
    return provideCredits(provider);
  }

  public static MPG02Credit[] provideCredits(a_2<InvoiceMainActivity> provider) {
    return provideCredits(provider.b());
  }

  public static MPG02Credit[] provideCredits(InvoiceMainActivity activity) {
    // A null from the module method fails here with this message rather than passing null on.
    return a.b.i.a(InvoiceModule.provideCredits(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CreditsFactory create(a_2<InvoiceMainActivity> provider) {
    return new CreditsFactory(provider);
  }
}
