package com.cytaro.cytaro_app.motp.bind;

import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.otp.OtpGenerator;

/**
 * Factory of BindMotpPresenter
 */

public final class BindMotpPresenterFactory implements a.b.c_2 {

  /** Token */
  private final javax.a.a_2<String> tokenProvider;
  /** Device Id */
  private final javax.a.a_2<String> deviceIdProvider;
  /** Otp Generator */
  private final javax.a.a_2<OtpGenerator> motpModelProvider;
  /** Api Module */
  private final javax.a.a_2<PaymentApi> apiModuleProvider;

  public BindMotpPresenterFactory(javax.a.a_2<String> tokenProvider,
                                  javax.a.a_2<String> deviceIdProvider,
                                  javax.a.a_2<OtpGenerator> motpModelProvider,
                                  javax.a.a_2<PaymentApi> apiModuleProvider) {
    this.tokenProvider = tokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.motpModelProvider = motpModelProvider;
    this.apiModuleProvider = apiModuleProvider;
  }

  /**
   * Each call builds a new presenter with fresh values from all four providers.
   */
  public BindMotpPresenter provide() {
    return newInstance(tokenProvider,
            deviceIdProvider,
            motpModelProvider,
            apiModuleProvider);
  }

  @Override
  public Object b() {
    return provide();
  }

  /**
   * Builds the presenter from the four providers, reading each once in the order token, device id,
   * OTP generator, API module.
   */
  public static BindMotpPresenter newInstance(javax.a.a_2<String> tokenProvider,
                                              javax.a.a_2<String> deviceIdProvider,
                                              javax.a.a_2<OtpGenerator> motpModelProvider,
                                              javax.a.a_2<PaymentApi> apiModuleProvider) {
    return new BindMotpPresenter(tokenProvider.b(),
            deviceIdProvider.b(),
            motpModelProvider.b(),
            apiModuleProvider.b());
  }

  /**
   * Builds the factory without reading any provider yet.
   */
  public static BindMotpPresenterFactory create(javax.a.a_2<String> tokenProvider,
                                                javax.a.a_2<String> deviceIdProvider,
                                                javax.a.a_2<OtpGenerator> motpModelProvider,
                                                javax.a.a_2<PaymentApi> apiModuleProvider) {
    return new BindMotpPresenterFactory(tokenProvider,
            deviceIdProvider,
            motpModelProvider,
            apiModuleProvider);
  }
}
