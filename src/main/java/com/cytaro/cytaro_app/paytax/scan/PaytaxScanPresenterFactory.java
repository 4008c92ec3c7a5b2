/*
 * Builds a PaytaxScanPresenter from four providers: user data, tax map, payment service and view.
 * Each get() asks every provider again and creates a new presenter, so nothing is cached here;
 * whether the inputs are shared depends on the providers.
 */
package com.cytaro.cytaro_app.paytax.scan;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.payment2.PaymentService;

import java.util.HashMap;

public final class PaytaxScanPresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<UserData> dataProvider;

  private final javax.inject.Provider<HashMap<String, String>> taxDataProvider;

  private final javax.inject.Provider<PaymentService> qrParserProvider;

  private final javax.inject.Provider<PaytaxScanContract.View2> viewProvider;

  public PaytaxScanPresenterFactory(
      javax.inject.Provider<UserData> dataProvider,
      javax.inject.Provider<HashMap<String, String>> taxDataProvider,
      javax.inject.Provider<PaymentService> qrParserProvider,
      javax.inject.Provider<PaytaxScanContract.View2> viewProvider) {
    this.dataProvider = dataProvider;
    this.taxDataProvider = taxDataProvider;
    this.qrParserProvider = qrParserProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Providers are read in constructor order, user data first and view last; a provider that throws
   * stops creation before any presenter exists.
   */
  public static PaytaxScanPresenter provideScanPresenter(javax.inject.Provider<UserData> dataProvider, javax.inject.Provider<HashMap<String, String>> taxDataProvider, javax.inject.Provider<PaymentService> qrParserProvider, javax.inject.Provider<PaytaxScanContract.View2> viewProvider) {
    return new PaytaxScanPresenter(dataProvider.get(), taxDataProvider.get(), qrParserProvider.get(), viewProvider.get());
  }

  /**
   * Same as the constructor; keeps the providers for later get() calls.
   */
  public static PaytaxScanPresenterFactory create(
      javax.inject.Provider<UserData> dataProvider,
      javax.inject.Provider<HashMap<String, String>> taxDataProvider,
      javax.inject.Provider<PaymentService> qrParserProvider,
      javax.inject.Provider<PaytaxScanContract.View2> viewProvider) {
    return new PaytaxScanPresenterFactory(dataProvider, taxDataProvider, qrParserProvider, viewProvider);
  }

  /**
   * Each call yields a fresh presenter, so callers needing a single instance must keep it.
   */
  public PaytaxScanPresenter get() {
    return provideScanPresenter(dataProvider, taxDataProvider, qrParserProvider, viewProvider);
  }

}
