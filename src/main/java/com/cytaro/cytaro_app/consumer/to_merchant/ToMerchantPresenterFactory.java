/*
 * Builds a ToMerchantPresenter from five providers: UserData, the device id string, OtpGenerator,
 * PaymentApi and PrefsStore. The constructor and create only store the providers. get and
 * providePresenter call each provider's get at that moment and pass the results to the presenter
 * constructor in that order. Nothing is cached, so each call asks the providers again and reflects
 * whatever they return then.
 */
package com.cytaro.cytaro_app.consumer.to_merchant;

import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

public final class ToMerchantPresenterFactory implements dagger.internal.Factory<ToMerchantPresenter> {
  private final javax.inject.Provider<com.cytaro.module.objects.UserData> userDataProvider;

  /**
   * The only String dependency here, so it cannot be mixed up by type with another. It becomes the
   * presenter's second constructor argument.
   */
  private final javax.inject.Provider<String> deviceIdProvider;

  private final javax.inject.Provider<OtpGenerator> motpModelProvider;

  private final javax.inject.Provider<PaymentApi> paymentApiProvider;

  private final javax.inject.Provider<PrefsStore> prefProvider;

  public ToMerchantPresenterFactory(
      javax.inject.Provider<com.cytaro.module.objects.UserData> userDataProvider,
      javax.inject.Provider<String> deviceIdProvider,
      javax.inject.Provider<OtpGenerator> motpModelProvider,
      javax.inject.Provider<PaymentApi> paymentApiProvider,
      javax.inject.Provider<PrefsStore> prefProvider) {  
    this.userDataProvider = userDataProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.motpModelProvider = motpModelProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Returns the concrete ToMerchantPresenter rather than the contract interface, and builds a
   * new one on every call.
   */
  public ToMerchantPresenter get() {
    return providePresenter(userDataProvider, deviceIdProvider, motpModelProvider, paymentApiProvider, prefProvider);
  }

  public static ToMerchantPresenter providePresenter(javax.inject.Provider<com.cytaro.module.objects.UserData> userDataProvider, javax.inject.Provider<String> deviceIdProvider, javax.inject.Provider<OtpGenerator> motpModelProvider, javax.inject.Provider<PaymentApi> paymentApiProvider, javax.inject.Provider<PrefsStore> prefProvider) {
    // The argument order must match ToMerchantPresenter's constructor: UserData, device id,
    // OtpGenerator, PaymentApi, PrefsStore. A provider that throws stops construction before the
    // later ones are asked.
    return new ToMerchantPresenter(userDataProvider.get(), deviceIdProvider.get(), motpModelProvider.get(), paymentApiProvider.get(), prefProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it gives wiring code a static way to obtain the
   * factory.
   */
  public static ToMerchantPresenterFactory create(javax.inject.Provider<com.cytaro.module.objects.UserData> userDataProvider, javax.inject.Provider<String> deviceIdProvider, javax.inject.Provider<OtpGenerator> motpModelProvider, javax.inject.Provider<PaymentApi> paymentApiProvider, javax.inject.Provider<PrefsStore> prefProvider) {
    return new ToMerchantPresenterFactory(userDataProvider, deviceIdProvider, motpModelProvider, paymentApiProvider, prefProvider);
  }
}
