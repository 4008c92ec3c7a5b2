/*
 * A Dagger factory that builds a PaytaxInputTaxPresenterImpl from three providers: user data, the
 * tax parameter map and the view callback. It keeps no instance, so each get() creates a new
 * presenter.
 */
package com.cytaro.cytaro_app.paytax.input_tax;

import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

public final class PaytaxInputTaxPresenterFactory implements Factory<PaytaxInputTaxPresenterImpl> {
  /**
   * Despite its name, this provider supplies UserData, which becomes the presenter's first
   * constructor argument.
   */
  private final Provider<UserData> activityProvider;

  private final Provider<HashMap<String, String>> paramsProvider;

  private final Provider<PaytaxInputTaxContract.View2> viewProvider;

  public PaytaxInputTaxPresenterFactory(Provider<UserData> activityProvider,
      Provider<HashMap<String, String>> paramsProvider,
      Provider<PaytaxInputTaxContract.View2> viewProvider) {
    this.activityProvider = activityProvider;
    this.paramsProvider = paramsProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PaytaxInputTaxPresenterImpl get() {
    return newInstance(activityProvider, paramsProvider, viewProvider);
  }

  public static PaytaxInputTaxPresenterImpl newInstance(
      Provider<UserData> activityProvider, Provider<HashMap<String, String>> paramsProvider,
      Provider<PaytaxInputTaxContract.View2> viewProvider) {
    // All three providers are resolved at this point. The arguments follow the constructor order:
    // user data, params, view.
    return new PaytaxInputTaxPresenterImpl(activityProvider.get(), paramsProvider.get(), viewProvider.get());
  }

  public static PaytaxInputTaxPresenterFactory create(Provider<UserData> activityProvider,
      Provider<HashMap<String, String>> paramsProvider,
      Provider<PaytaxInputTaxContract.View2> viewProvider) {
    return new PaytaxInputTaxPresenterFactory(activityProvider, paramsProvider, viewProvider);
  }
}
