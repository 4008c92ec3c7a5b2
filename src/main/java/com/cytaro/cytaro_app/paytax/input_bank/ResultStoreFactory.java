/*
 * Supplies a PaymentService to Dagger by calling InputBankArgs.createModel with the activity from
 * the provider. A null result throws a NullPointerException with the @Provides message.
 */
package com.cytaro.cytaro_app.paytax.input_bank;

import com.cytaro.cytaro_app.payment2.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultStoreFactory implements Factory<PaymentService> {
  private final Provider<PaytaxInputBankActivity> provider;

  public ResultStoreFactory(Provider<PaytaxInputBankActivity> provider) {
    this.provider = provider;
  }

  @Override
  public PaymentService get() {
    return provideResultStoreFromProvider(provider);
  }

  public static ResultStoreFactory create(Provider<PaytaxInputBankActivity> provider) {
    return new ResultStoreFactory(provider);
  }
  
  /**
   * Static form for callers that already hold the activity. createModel runs again on every call.
   */
  public static PaymentService provideResultStore(PaytaxInputBankActivity instance) {
    return Preconditions.checkNotNull(InputBankArgs.createModel(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static PaymentService provideResultStoreFromProvider(Provider<PaytaxInputBankActivity> provider) {
    return provideResultStore(provider.get());
  }
}
