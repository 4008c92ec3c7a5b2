package com.cytaro.cytaro_app.consumer.to_merchant;

import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

/**
 * Factory that assembles the to-merchant presenter from user data, device id, OTP generator,
 * payment API and preferences.
 */
public final class ToMerchantPresenterFactory implements a.b.c_2 {
  private final javax.a.a_2<com.cytaro.module.objects.UserData> userDataProvider;

  /**
   * Only the String type sets this apart from other String bindings, so the module must keep the
   * device-id binding distinct.
   */
  private final javax.a.a_2<String> deviceIdProvider;

  private final javax.a.a_2<OtpGenerator> motpModelProvider;

  private final javax.a.a_2<PaymentApi> paymentApiProvider;

  private final javax.a.a_2<PrefsStore> prefProvider;

  public ToMerchantPresenterFactory(
      javax.a.a_2<com.cytaro.module.objects.UserData> userDataProvider,
      javax.a.a_2<String> deviceIdProvider,
      javax.a.a_2<OtpGenerator> motpModelProvider,
      javax.a.a_2<PaymentApi> paymentApiProvider,
      javax.a.a_2<PrefsStore> prefProvider) {  
    this.userDataProvider = userDataProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.motpModelProvider = motpModelProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Returns the concrete ToMerchantPresenterImpl rather than the contract interface, and builds a
   * new one on every call.
   */
  public ToMerchantPresenterImpl get() {
    return providePresenter(userDataProvider, deviceIdProvider, motpModelProvider, paymentApiProvider, prefProvider);
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Providers are resolved once each, in parameter order, into a fresh presenter.
   */
  public static ToMerchantPresenterImpl providePresenter(javax.a.a_2<com.cytaro.module.objects.UserData> userDataProvider, javax.a.a_2<String> deviceIdProvider, javax.a.a_2<OtpGenerator> motpModelProvider, javax.a.a_2<PaymentApi> paymentApiProvider, javax.a.a_2<PrefsStore> prefProvider) {
    return new ToMerchantPresenterImpl(userDataProvider.b(), deviceIdProvider.b(), motpModelProvider.b(), paymentApiProvider.b(), prefProvider.b());
  }

  public static ToMerchantPresenterFactory create(javax.a.a_2<com.cytaro.module.objects.UserData> userDataProvider, javax.a.a_2<String> deviceIdProvider, javax.a.a_2<OtpGenerator> motpModelProvider, javax.a.a_2<PaymentApi> paymentApiProvider, javax.a.a_2<PrefsStore> prefProvider) {
    return new ToMerchantPresenterFactory(userDataProvider, deviceIdProvider, motpModelProvider, paymentApiProvider, prefProvider);
  }
}
