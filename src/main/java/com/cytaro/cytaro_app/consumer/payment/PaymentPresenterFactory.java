/*
 * Builds a PaymentPresenter from nine providers: the device id string, OtpGenerator, PrefsStore,
 * PaymentApi, Gson, UserData, a Bundle, and strings for trade type and trade number. The
 * constructor and create only store the providers, and nothing is resolved then. Each get or
 * providePaymentPresenter call asks the providers for values at that moment and builds a new
 * presenter from them. No instance is kept between calls, so every request yields a separate
 * presenter.
 */
package com.cytaro.cytaro_app.consumer.payment;

import android.os.Bundle;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

public final class PaymentPresenterFactory implements dagger.internal.Factory<PaymentPresenter> {
  /**
   * Three providers share the type Provider<String>: device id, trade type and trade number. They
   * are told apart only by position, so swapping two of them in the constructor or create still
   * compiles but feeds the presenter the wrong string.
   */
  private final javax.inject.Provider<String> deviceIdProvider;

  private final javax.inject.Provider<OtpGenerator> otpGeneratorProvider;

  private final javax.inject.Provider<PrefsStore> prefStoreProvider;

  private final javax.inject.Provider<PaymentApi> paymentApiProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<UserData> userDataProvider;

  private final javax.inject.Provider<Bundle> bundleProvider;

  private final javax.inject.Provider<String> tradeTypeProvider;

  private final javax.inject.Provider<String> tradeNoProvider;

  public PaymentPresenterFactory(
      javax.inject.Provider<String> deviceIdProvider,
      javax.inject.Provider<OtpGenerator> otpGeneratorProvider,
      javax.inject.Provider<PrefsStore> prefStoreProvider,
      javax.inject.Provider<PaymentApi> paymentApiProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<UserData> userDataProvider,
      javax.inject.Provider<Bundle> bundleProvider,
      javax.inject.Provider<String> tradeTypeProvider,
      javax.inject.Provider<String> tradeNoProvider) {  
    this.deviceIdProvider = deviceIdProvider;
    this.otpGeneratorProvider = otpGeneratorProvider;
    this.prefStoreProvider = prefStoreProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.gsonProvider = gsonProvider;
    this.userDataProvider = userDataProvider;
    this.bundleProvider = bundleProvider;
    this.tradeTypeProvider = tradeTypeProvider;
    this.tradeNoProvider = tradeNoProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Delegates to the static method with the stored providers, so resolution happens on every
    // call rather than once at construction.
    return providePaymentPresenter(deviceIdProvider, otpGeneratorProvider, prefStoreProvider, paymentApiProvider, gsonProvider, userDataProvider, bundleProvider, tradeTypeProvider, tradeNoProvider);
  }

  public static PaymentPresenter providePaymentPresenter(javax.inject.Provider<String> deviceIdProvider, javax.inject.Provider<OtpGenerator> otpGeneratorProvider, javax.inject.Provider<PrefsStore> prefStoreProvider, javax.inject.Provider<PaymentApi> paymentApiProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<UserData> userDataProvider, javax.inject.Provider<Bundle> bundleProvider, javax.inject.Provider<String> tradeTypeProvider, javax.inject.Provider<String> tradeNoProvider) {
    // The argument order must match PaymentPresenter's constructor, which here takes ten values.
    // They are fetched left to right, so a provider that throws stops construction before the
    // later providers are asked.
    return new PaymentPresenter(deviceIdProvider.get(), otpGeneratorProvider.get(), prefStoreProvider.get(), paymentApiProvider.get(), gsonProvider.get(), userDataProvider.get(), prefStoreProvider.get(), bundleProvider.get(), tradeTypeProvider.get(), tradeNoProvider.get());
  }

  public static PaymentPresenterFactory create(javax.inject.Provider<String> deviceIdProvider, javax.inject.Provider<OtpGenerator> otpGeneratorProvider, javax.inject.Provider<PrefsStore> prefStoreProvider, javax.inject.Provider<PaymentApi> paymentApiProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<UserData> userDataProvider, javax.inject.Provider<Bundle> bundleProvider, javax.inject.Provider<String> tradeTypeProvider, javax.inject.Provider<String> tradeNoProvider) {
    return new PaymentPresenterFactory(deviceIdProvider, otpGeneratorProvider, prefStoreProvider, paymentApiProvider, gsonProvider, userDataProvider, bundleProvider, tradeTypeProvider, tradeNoProvider);
  }
}
