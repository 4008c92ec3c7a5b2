/*
 * Dagger factory that yields merchant info by passing the provider's activity to
 * InvoiceModule.getMerchantInfo. No value is cached, so each get() repeats the lookup.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cytaro.module.data.MPG02MerInfo;
import javax.inject.Provider;

/**
 * Supplies MPG02MerInfo from InvoiceModule, fetching the activity from the provider each time get()
 * is called.
 */
public final class MerInfoFactory implements Factory<MPG02MerInfo> {
  private final Provider<InvoiceMainActivity> provider;

  public MerInfoFactory(Provider<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public MPG02MerInfo get() {
    return provideMerInfo();
  }

  public MPG02MerInfo provideMerInfo() {
    return provideMerInfo(provider);
  }

  /**
   * The static form lets generated code supply the value without a factory instance.
   */
  public static MPG02MerInfo provideMerInfo(Provider<InvoiceMainActivity> provider) {
    return provideMerInfo(provider.get());
  }

  public static MPG02MerInfo provideMerInfo(InvoiceMainActivity activity) {
    // A null from getMerchantInfo throws a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(InvoiceModule.getMerchantInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MerInfoFactory create(Provider<InvoiceMainActivity> provider) {
    return new MerInfoFactory(provider);
  }
}
