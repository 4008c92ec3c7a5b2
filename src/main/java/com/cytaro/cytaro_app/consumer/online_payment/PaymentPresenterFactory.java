package com.cytaro.cytaro_app.consumer.online_payment;

import com.google.gson.f_2;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;
import javax.a.a_2;

public final class PaymentPresenterFactory implements a.b.c_2 {
  private final a_2<String> tradeNameProvider;

  private final a_2<OtpGenerator> otpGenerator;

  private final a_2<PaymentApi> paymentApi;

  private final a_2<f_2> gson;

  private final a_2<UserData> userData;

  private final a_2<PrefsStore> prefsStore;

  public PaymentPresenterFactory(a_2<String> tradeNameProvider,
      a_2<OtpGenerator> otpGenerator, a_2<PaymentApi> paymentApi, a_2<f_2> gson,
      a_2<UserData> userData, a_2<PrefsStore> prefsStore) {
    this.tradeNameProvider = tradeNameProvider;
    this.otpGenerator = otpGenerator;
    this.paymentApi = paymentApi;
    this.gson = gson;
    this.userData = userData;
    this.prefsStore = prefsStore;
  }

  /**
   * Calls b() on every source each time it runs, in argument order, so each presenter gets
   * whatever each source yields at that moment rather than values captured when the factory was
   * built.
   */
  public static OnlinePaymentPresenter newInstance(a_2<String> tradeNameProvider,
      a_2<OtpGenerator> otpGenerator, a_2<PaymentApi> paymentApi, a_2<f_2> gson,
      a_2<UserData> userData, a_2<PrefsStore> prefsStore) {
    return new OnlinePaymentPresenter(tradeNameProvider.b(), otpGenerator.b(), paymentApi.b(), gson.b(), userData.b(), prefsStore.b());
  }

  /**
   * Wraps the six sources without reading any of them; nothing is pulled from them until
   * createPresenter or b() runs.
   */
  public static PaymentPresenterFactory create(a_2<String> tradeNameProvider,
      a_2<OtpGenerator> otpGenerator, a_2<PaymentApi> paymentApi, a_2<f_2> gson,
      a_2<UserData> userData, a_2<PrefsStore> prefsStore) {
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
  public Object b() {
    return createPresenter();
  }
}
