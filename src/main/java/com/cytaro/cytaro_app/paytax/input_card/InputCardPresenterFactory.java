/*
 * Builds an InputCardPresenterImpl from three providers: the tax data map, the user data and the
 * payment API. get resolves each provider once, in that order, and passes the results to the
 * presenter constructor, so every call yields a new presenter. create wraps the providers in a new
 * factory, and newInstance builds a presenter directly from them.
 */
package com.cytaro.cytaro_app.paytax.input_card;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

public final class InputCardPresenterFactory implements Factory<InputCardPresenterImpl> {
  private final Provider<HashMap<String, String>> taxDataProvider;
  private final Provider<UserData> userInfoProvider;
  private final Provider<PaymentApi> serviceProvider;

  public InputCardPresenterFactory(
      Provider<HashMap<String, String>> taxDataProvider,
      Provider<UserData> userInfoProvider,
      Provider<PaymentApi> serviceProvider) {
    this.taxDataProvider = taxDataProvider;
    this.userInfoProvider = userInfoProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InputCardPresenterImpl get() {
    return newInstance(taxDataProvider, userInfoProvider, serviceProvider);
  }

  public static InputCardPresenterImpl newInstance(
      Provider<HashMap<String, String>> taxDataProvider,
      Provider<UserData> userInfoProvider,
      Provider<PaymentApi> serviceProvider) {
    // Argument order must match the constructor: tax data, user data, then payment API. The user
    // data is also handed on to BasePresenter there.
    return new InputCardPresenterImpl(
        taxDataProvider.get(), userInfoProvider.get(), serviceProvider.get());
  }

  public static InputCardPresenterFactory create(
      Provider<HashMap<String, String>> taxDataProvider,
      Provider<UserData> userInfoProvider,
      Provider<PaymentApi> serviceProvider) {
    return new InputCardPresenterFactory(taxDataProvider, userInfoProvider, serviceProvider);
  }
}
