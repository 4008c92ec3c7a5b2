package com.cytaro.cytaro_app.consumer.online_payment;

import com.google.gson.Gson;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PaymentPresenterFactory implements Factory<OnlinePaymentPresenter> {
  private final Provider<String> tradeNameProvider;

  private final Provider<OtpGenerator> otpGenerator;

  private final Provider<PaymentApi> paymentApi;

  private final Provider<Gson> gson;

  private final Provider<UserData> userData;

  private final Provider<PrefsStore> prefsStore;

  public PaymentPresenterFactory(Provider<String> tradeNameProvider,
      Provider<OtpGenerator> otpGenerator, Provider<PaymentApi> paymentApi, Provider<Gson> gson,
      Provider<UserData> userData, Provider<PrefsStore> prefsStore) {
    this.tradeNameProvider = tradeNameProvider;
    this.otpGenerator = otpGenerator;
    this.paymentApi = paymentApi;
    this.gson = gson;
    this.userData = userData;
    this.prefsStore = prefsStore;
  }

  /**
   * Calls get() on every source each time it runs, in argument order, so each presenter gets
   * whatever each source yields at that moment rather than values captured when the factory was
   * built.
   */
  public static OnlinePaymentPresenter newInstance(Provider<String> tradeNameProvider,
      Provider<OtpGenerator> otpGenerator, Provider<PaymentApi> paymentApi, Provider<Gson> gson,
      Provider<UserData> userData, Provider<PrefsStore> prefsStore) {
    return new OnlinePaymentPresenter(tradeNameProvider.get(), otpGenerator.get(), paymentApi.get(), gson.get(), userData.get(), prefsStore.get());
  }

  /**
   * Wraps the six sources without reading any of them; nothing is pulled from them until
   * createPresenter or get() runs.
   */
  public static PaymentPresenterFactory create(Provider<String> tradeNameProvider,
      Provider<OtpGenerator> otpGenerator, Provider<PaymentApi> paymentApi, Provider<Gson> gson,
      Provider<UserData> userData, Provider<PrefsStore> prefsStore) {
    return new PaymentPresenterFactory(tradeNameProvider, otpGenerator, paymentApi, gson, userData, prefsStore);
  }

  /**
   * Builds a new presenter on every call. Two calls on one factory give two separate presenter
   * objects, though they may share whatever the sources hand back.
   */
  public OnlinePaymentPresenter createPresenter() {
    return newInstance(tradeNameProvider, otpGenerator, paymentApi, gson, userData, prefsStore);
  }

  /**
   * Returns the same thing as createPresenter, typed as Object.
   */
  @Override
  public OnlinePaymentPresenter get() {
    return createPresenter();
  }
}
