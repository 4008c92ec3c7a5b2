/*
 * Dagger factory that builds a new O2oWebViewPresenter on every get call from three providers:
 * user data, the payment API and the address string. create wraps the providers in a factory.
 * provideInstance is the static path that get uses, and it reads each provider once per build, in
 * argument order.
 */
package com.cytaro.cytaro_app.consumer.o2oWebView;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class O2oWebViewPresenter_Factory implements Factory<O2oWebViewPresenter> {
  private final Provider<UserData> userDataProvider;

  private final Provider<PaymentApi> apiModuleProvider;

  private final Provider<String> addressProvider;

  public O2oWebViewPresenter_Factory(
      Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider,
      Provider<String> addressProvider) {
    this.userDataProvider = userDataProvider;
    this.apiModuleProvider = apiModuleProvider;
    this.addressProvider = addressProvider;
  }

  @Override
  public O2oWebViewPresenter get() {
    return provideInstance(userDataProvider, apiModuleProvider, addressProvider);
  }

  public static O2oWebViewPresenter provideInstance(
      Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider,
      Provider<String> addressProvider) {
    // Each provider's get is called here, so a provider that yields new instances gives each
    // presenter fresh dependencies.
    return new O2oWebViewPresenter(userDataProvider.get(), apiModuleProvider.get(), addressProvider.get());
  }

  public static O2oWebViewPresenter_Factory create(
      Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider,
      Provider<String> addressProvider) {
    return new O2oWebViewPresenter_Factory(userDataProvider, apiModuleProvider, addressProvider);
  }
}
