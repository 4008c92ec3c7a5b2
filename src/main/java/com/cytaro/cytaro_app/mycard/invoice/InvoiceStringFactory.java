/*
 * Dagger factory whose value is the item name returned by InvoiceModule.getItemName for the
 * activity the provider yields.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a String from InvoiceModule, fetching the activity from the provider each time get() is
 * called.
 */
public final class InvoiceStringFactory implements Factory<String> {
  private final Provider<InvoiceMainActivity> provider;

  public InvoiceStringFactory(Provider<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public String get() {
    return provideString();
  }

  public String provideString() {
    return provideString(provider);
  }

  /**
   * The static overloads let generated code get the value without first building a factory
   * instance.
   */
  public static String provideString(Provider<InvoiceMainActivity> provider) {
    return provideString(provider.get());
  }

  public static String provideString(InvoiceMainActivity activity) {
    // A null item name fails here with a NullPointerException carrying this message, instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(InvoiceModule.getItemName(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the provider and does not call it.
   */
  public static InvoiceStringFactory create(Provider<InvoiceMainActivity> provider) {
    return new InvoiceStringFactory(provider);
  }
}
