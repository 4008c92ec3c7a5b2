package com.cytaro.cytaro_app.paytax.scan;

import java.util.HashMap;

/**
 * The tax data is read from the activity on every get call, so results are not cached.
 */
public final class TaxDataFactory implements a.b.c_2 {
  private final javax.a.a_2<PaytaxScanActivity> activityProvider;

  public TaxDataFactory(javax.a.a_2<PaytaxScanActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static HashMap<String,String> provideTaxData(PaytaxScanActivity activity) {
    // Unlike the other providers, there is no null check here; callers may get null.
    return ScanArgs.getTaxSourceData(activity);
  }

  public static HashMap<String,String> provideTaxData(javax.a.a_2<PaytaxScanActivity> activityProvider) {
    return provideTaxData(activityProvider.b());
  }

  public static TaxDataFactory create(javax.a.a_2<PaytaxScanActivity> activityProvider) {
    return new TaxDataFactory(activityProvider);
  }

  public HashMap<String, String> get() {
    return provideTaxData(activityProvider);
  }

  @Override public Object b() {
    return get();
  }
}
