/*
 * Dependency-injection factory for MainPresenterImpl: every get or provideInstance call builds a
 * new presenter from whatever the UserData and PaymentApi providers return at that moment, so the
 * providers' scopes decide whether those objects are shared. create only stores the providers.
 */
package com.cytaro.cytaro_app.home.fragments.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

public final class MainPresenterImplFactory implements Factory<MainPresenterImpl> {
  private final Provider<UserData> userDataProvider;

  private final Provider<PaymentApi> apiModuleProvider;

  public MainPresenterImplFactory(Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider) {
    this.userDataProvider = userDataProvider;
    this.apiModuleProvider = apiModuleProvider;
  }

  @Override
  public MainPresenterImpl get() {
    return provideInstance(userDataProvider, apiModuleProvider);
  }

  public static MainPresenterImpl provideInstance(Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider) {
    // The constructor rejects a null UserData or PaymentApi, so a provider returning null fails
    // here.
    return new MainPresenterImpl(userDataProvider.get(), apiModuleProvider.get());
  }

  public static MainPresenterImplFactory create(Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider) {
    return new MainPresenterImplFactory(userDataProvider, apiModuleProvider);
  }
}
