package com.cytaro.cytaro_app.consumer.payment;

import android.os.Bundle;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

/**
 * Factory that assembles a PaymentPresenter from nine injected providers.
 */
public final class PaymentPresenterFactory implements a.b.c_2 {
  private final javax.a.a_2<String> deviceIdProvider;

  private final javax.a.a_2<OtpGenerator> otpGeneratorProvider;

  private final javax.a.a_2<PrefsStore> prefStoreProvider;

  private final javax.a.a_2<PaymentApi> paymentApiProvider;

  private final javax.a.a_2<com.google.gson.f_2> gsonProvider;

  private final javax.a.a_2<UserData> userDataProvider;

  private final javax.a.a_2<Bundle> bundleProvider;

  private final javax.a.a_2<String> tradeTypeProvider;

  private final javax.a.a_2<String> tradeNoProvider;

  public PaymentPresenterFactory(
      javax.a.a_2<String> deviceIdProvider,
      javax.a.a_2<OtpGenerator> otpGeneratorProvider,
      javax.a.a_2<PrefsStore> prefStoreProvider,
      javax.a.a_2<PaymentApi> paymentApiProvider,
      javax.a.a_2<com.google.gson.f_2> gsonProvider,
      javax.a.a_2<UserData> userDataProvider,
      javax.a.a_2<Bundle> bundleProvider,
      javax.a.a_2<String> tradeTypeProvider,
      javax.a.a_2<String> tradeNoProvider) {  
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

  /**
   * Builds a new presenter on every call; nothing is cached here, so any scoping must come from
   * the providers.
   */
  public PaymentPresenter get() {
    return providePaymentPresenter(deviceIdProvider, otpGeneratorProvider, prefStoreProvider, paymentApiProvider, gsonProvider, userDataProvider, bundleProvider, tradeTypeProvider, tradeNoProvider);
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Each provider is resolved exactly once per call, in parameter order, so a new presenter is
   * built with fresh values every time.
   */
  public static PaymentPresenter providePaymentPresenter(javax.a.a_2<String> deviceIdProvider, javax.a.a_2<OtpGenerator> otpGeneratorProvider, javax.a.a_2<PrefsStore> prefStoreProvider, javax.a.a_2<PaymentApi> paymentApiProvider, javax.a.a_2<com.google.gson.f_2> gsonProvider, javax.a.a_2<UserData> userDataProvider, javax.a.a_2<Bundle> bundleProvider, javax.a.a_2<String> tradeTypeProvider, javax.a.a_2<String> tradeNoProvider) {
    // prefStoreProvider is passed twice, into the third and seventh constructor slots; the
    // presenter takes ten arguments though this factory holds nine providers.
    return new PaymentPresenter(deviceIdProvider.b(), otpGeneratorProvider.b(), prefStoreProvider.b(), paymentApiProvider.b(), gsonProvider.b(), userDataProvider.b(), prefStoreProvider.b(), bundleProvider.b(), tradeTypeProvider.b(), tradeNoProvider.b());
  }

  public static PaymentPresenterFactory create(javax.a.a_2<String> deviceIdProvider, javax.a.a_2<OtpGenerator> otpGeneratorProvider, javax.a.a_2<PrefsStore> prefStoreProvider, javax.a.a_2<PaymentApi> paymentApiProvider, javax.a.a_2<com.google.gson.f_2> gsonProvider, javax.a.a_2<UserData> userDataProvider, javax.a.a_2<Bundle> bundleProvider, javax.a.a_2<String> tradeTypeProvider, javax.a.a_2<String> tradeNoProvider) {
    return new PaymentPresenterFactory(deviceIdProvider, otpGeneratorProvider, prefStoreProvider, paymentApiProvider, gsonProvider, userDataProvider, bundleProvider, tradeTypeProvider, tradeNoProvider);
  }
}
