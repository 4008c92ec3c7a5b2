/*
 * Supplies the tax-parameter map to Dagger from InputBankArgs.getTaxSourceData, using the activity
 * taken from the provider.
 */
package com.cytaro.cytaro_app.paytax.input_bank;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

public final class TaxParamsFactory implements Factory<HashMap<String, String>> {
  private final Provider<PaytaxInputBankActivity> provider;

  public TaxParamsFactory(Provider<PaytaxInputBankActivity> provider) {
    this.provider = provider;
  }

  @Override
  public HashMap<String, String> get() {
    return provideTaxParamsFromProvider(provider);
  }

  public static TaxParamsFactory create(Provider<PaytaxInputBankActivity> provider) {
    return new TaxParamsFactory(provider);
  }
  
  public static HashMap<String, String> provideTaxParams(PaytaxInputBankActivity instance) {
    // Unlike the FileModel and PaymentService providers, no null check is applied here, so a null
    // map passes through unchanged.
    return InputBankArgs.getTaxSourceData(instance);
  }
  
  public static HashMap<String, String> provideTaxParamsFromProvider(Provider<PaytaxInputBankActivity> provider) {
    return provideTaxParams(provider.get());
  }
}
