package com.cytaro.cytaro_app.paytax.scan;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.payment2.PaymentService;

import java.util.HashMap;

public final class PaytaxScanPresenterFactory implements a.b.c_2 {
  private final javax.a.a_2<UserData> dataProvider;

  private final javax.a.a_2<HashMap<String, String>> taxDataProvider;

  private final javax.a.a_2<PaymentService> qrParserProvider;

  private final javax.a.a_2<PaytaxScanContract.View2> viewProvider;

  public PaytaxScanPresenterFactory(
      javax.a.a_2<UserData> dataProvider,
      javax.a.a_2<HashMap<String, String>> taxDataProvider,
      javax.a.a_2<PaymentService> qrParserProvider,
      javax.a.a_2<PaytaxScanContract.View2> viewProvider) {
    this.dataProvider = dataProvider;
    this.taxDataProvider = taxDataProvider;
    this.qrParserProvider = qrParserProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call pulls fresh values from all four providers and builds a new presenter, with no
   * caching.
   */
  public static PaytaxScanPresenter provideScanPresenter(javax.a.a_2<UserData> dataProvider, javax.a.a_2<HashMap<String, String>> taxDataProvider, javax.a.a_2<PaymentService> qrParserProvider, javax.a.a_2<PaytaxScanContract.View2> viewProvider) {
    return new PaytaxScanPresenter(dataProvider.b(), taxDataProvider.b(), qrParserProvider.b(), viewProvider.b());
  }

  public static PaytaxScanPresenterFactory create(
      javax.a.a_2<UserData> dataProvider,
      javax.a.a_2<HashMap<String, String>> taxDataProvider,
      javax.a.a_2<PaymentService> qrParserProvider,
      javax.a.a_2<PaytaxScanContract.View2> viewProvider) {
    return new PaytaxScanPresenterFactory(dataProvider, taxDataProvider, qrParserProvider, viewProvider);
  }

  public PaytaxScanPresenter get() {
    return provideScanPresenter(dataProvider, taxDataProvider, qrParserProvider, viewProvider);
  }

  @Override public Object b() {
    return get();
  }
}
