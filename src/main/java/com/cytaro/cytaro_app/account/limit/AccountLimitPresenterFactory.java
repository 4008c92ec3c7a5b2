/*
 * Dagger-style factory that builds an AccountLimitPresenterImpl from a UserData provider and a
 * PaymentApi provider. Each get call goes through createPresenter and newInstance. Those pull one
 * value from each provider and return a brand-new presenter, so no instance is cached here.
 */
package com.cytaro.cytaro_app.account.limit;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLimitPresenterFactory implements Factory {
  private final Provider<UserData> userDataProvider;
  private final Provider<PaymentApi> apiModuleProvider;

  /**
   * Providers are read when the presenter is constructed, so each presenter keeps whatever
   * UserData and PaymentApi they returned at that moment.
   */
  public static AccountLimitPresenterImpl newInstance(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider) {
    return new AccountLimitPresenterImpl(userDataProvider.get(), apiModuleProvider.get());
  }

  public static AccountLimitPresenterFactory create(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider) {
    return new AccountLimitPresenterFactory(userDataProvider, apiModuleProvider);
  }

  public AccountLimitPresenterImpl createPresenter() {
    return newInstance(this.userDataProvider, this.apiModuleProvider);
  }

  public AccountLimitPresenterFactory(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider) {
    this.userDataProvider = userDataProvider;
    this.apiModuleProvider = apiModuleProvider;
  }

  @Override
  public Object get() {
    return this.createPresenter();
  }
}
