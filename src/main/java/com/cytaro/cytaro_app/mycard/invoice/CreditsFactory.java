/*
 * Dagger factory whose value comes from InvoiceModule.getCredits for whatever activity the
 * provider yields, with a null result rejected.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cytaro.module.data.MPG02Credit;
import javax.inject.Provider;

/**
 * Supplies the activity's MPG02Credit array through InvoiceModule, fetching the activity from the
 * provider on every get() call.
 */
public final class CreditsFactory implements Factory<MPG02Credit[]> {
  private final Provider<InvoiceMainActivity> provider;

  public CreditsFactory(Provider<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public MPG02Credit[] get() {
    return provideCredits();
  }

  public MPG02Credit[] provideCredits() {
    return provideCredits(provider);
  }

  /**
   * The static overloads let generated code supply either a provider or an activity directly; both
   * paths end at getCredits.
   */
  public static MPG02Credit[] provideCredits(Provider<InvoiceMainActivity> provider) {
    return provideCredits(provider.get());
  }

  public static MPG02Credit[] provideCredits(InvoiceMainActivity activity) {
    // checkNotNull throws a NullPointerException with this message when getCredits returns null,
    // so consumers never receive a null array.
    return Preconditions.checkNotNull(InvoiceModule.getCredits(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CreditsFactory create(Provider<InvoiceMainActivity> provider) {
    return new CreditsFactory(provider);
  }
}
