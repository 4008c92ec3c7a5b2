/*
 * A Dagger factory that supplies the tax parameter map by asking InputTaxArgs.getTaxSourceData for
 * the activity's data. No result is cached.
 */
package com.cytaro.cytaro_app.paytax.input_tax;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

public final class PaytaxInputTaxParamsFactory implements Factory<HashMap<String, String>> {
  private final Provider<PaytaxInputTaxActivity> activityProvider;

  public PaytaxInputTaxParamsFactory(Provider<PaytaxInputTaxActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HashMap<String, String> get() {
    // Every get() resolves the activity provider again and reads the data again through
    // InputTaxArgs.
    return provideTaxParams(activityProvider);
  }

  public static HashMap<String, String> provideTaxParams(PaytaxInputTaxActivity activity) {
    return InputTaxArgs.getTaxSourceData(activity);
  }

  public static HashMap<String, String> provideTaxParams(Provider<PaytaxInputTaxActivity> activityProvider) {
    return provideTaxParams(activityProvider.get());
  }

  public static PaytaxInputTaxParamsFactory create(Provider<PaytaxInputTaxActivity> activityProvider) {
    return new PaytaxInputTaxParamsFactory(activityProvider);
  }
}
