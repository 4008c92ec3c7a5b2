/*
 * Builds BindMotpPresenter for Dagger from four providers that the factory holds. get and provide
 * both go through newInstance, which calls each provider's get once and passes the token, device
 * id, OTP generator and API module to the constructor in that order. Every get call therefore
 * yields a new presenter built from whatever the providers return at that moment. create is a
 * static shorthand for the constructor.
 */
package com.cytaro.cytaro_app.motp.bind;

import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.otp.OtpGenerator;

/**
 * Factory of BindMotpPresenter
 */

public final class BindMotpPresenterFactory implements dagger.internal.Factory<BindMotpPresenter> {

  /** Token */
  private final javax.inject.Provider<String> tokenProvider;
  /** Device Id */
  private final javax.inject.Provider<String> deviceIdProvider;
  /** Otp Generator */
  private final javax.inject.Provider<OtpGenerator> motpModelProvider;
  /** Api Module */
  private final javax.inject.Provider<PaymentApi> apiModuleProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public BindMotpPresenterFactory(javax.inject.Provider<String> tokenProvider,
                                  javax.inject.Provider<String> deviceIdProvider,
                                  javax.inject.Provider<OtpGenerator> motpModelProvider,
                                  javax.inject.Provider<PaymentApi> apiModuleProvider) {
    this.tokenProvider = tokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.motpModelProvider = motpModelProvider;
    this.apiModuleProvider = apiModuleProvider;
  }

  public BindMotpPresenter provide() {
    return newInstance(tokenProvider,
            deviceIdProvider,
            motpModelProvider,
            apiModuleProvider);
  }

  @Override
  public BindMotpPresenter get() {
    return provide();
  }

  public static BindMotpPresenter newInstance(javax.inject.Provider<String> tokenProvider,
                                              javax.inject.Provider<String> deviceIdProvider,
                                              javax.inject.Provider<OtpGenerator> motpModelProvider,
                                              javax.inject.Provider<PaymentApi> apiModuleProvider) {
    // The argument order must match the constructor: token, device id, OTP generator, API module.
    // Swapping the two String providers would still compile but would pass each value into the
    // wrong field.
    return new BindMotpPresenter(tokenProvider.get(),
            deviceIdProvider.get(),
            motpModelProvider.get(),
            apiModuleProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static BindMotpPresenterFactory create(javax.inject.Provider<String> tokenProvider,
                                                javax.inject.Provider<String> deviceIdProvider,
                                                javax.inject.Provider<OtpGenerator> motpModelProvider,
                                                javax.inject.Provider<PaymentApi> apiModuleProvider) {
    return new BindMotpPresenterFactory(tokenProvider,
            deviceIdProvider,
            motpModelProvider,
            apiModuleProvider);
  }
}
