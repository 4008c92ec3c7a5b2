/*
 * Builds TransferPaymentPresenter instances from three providers for user data, the payment API
 * and the transfer info. get delegates to createPresenter, which calls each provider once per
 * presenter, so whether presenters share a TransferInfo depends on that provider. create is the
 * static entry that wraps the providers without calling any of them.
 */
package com.cytaro.cytaro_app.transfer.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.TransferInfo;
import com.cytaro.module.objects.UserData;

public final class TransferPaymentPresenterFactory implements Factory<TransferPaymentPresenter> {
  private final Provider<UserData> userDataProvider;

  private final Provider<PaymentApi> apiModuleProvider;

  private final Provider<TransferInfo> transferInfoProvider;

  public TransferPaymentPresenterFactory(
      Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider,
      Provider<TransferInfo> transferInfoProvider) {
    this.userDataProvider = userDataProvider;
    this.apiModuleProvider = apiModuleProvider;
    this.transferInfoProvider = transferInfoProvider;
  }

  @Override
  public TransferPaymentPresenter get() {
    return
        createPresenter(userDataProvider, apiModuleProvider, transferInfoProvider);
  }

  public static TransferPaymentPresenter createPresenter(
      Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider,
      Provider<TransferInfo> transferInfoProvider) {
    // Providers are called in argument order, user data first, then the API module, then transfer
    // info, matching the presenter constructor.
    return new TransferPaymentPresenter(
        userDataProvider.get(), apiModuleProvider.get(), transferInfoProvider.get());
  }

  public static TransferPaymentPresenterFactory create(
      Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider,
      Provider<TransferInfo> transferInfoProvider) {
    return new TransferPaymentPresenterFactory(
        userDataProvider, apiModuleProvider, transferInfoProvider);
  }
}
