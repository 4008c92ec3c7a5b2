/*
 * Reads the tax map for the presenter from the scan activity through ScanArgs.getTaxSourceData,
 * fetching the activity from its provider on each get().
 */
package com.cytaro.cytaro_app.paytax.scan;

import java.util.HashMap;

public final class TaxDataFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<PaytaxScanActivity> activityProvider;

  public TaxDataFactory(javax.inject.Provider<PaytaxScanActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Unlike the other factories this has no null check, so a null map reaches the presenter, where
   * confirm skips its work.
   */
  public static HashMap<String,String> provideTaxData(PaytaxScanActivity activity) {
    return ScanArgs.getTaxSourceData(activity);
  }

  public static HashMap<String,String> provideTaxData(javax.inject.Provider<PaytaxScanActivity> activityProvider) {
    return provideTaxData(activityProvider.get());
  }

  public static TaxDataFactory create(javax.inject.Provider<PaytaxScanActivity> activityProvider) {
    return new TaxDataFactory(activityProvider);
  }

  public HashMap<String, String> get() {
    return provideTaxData(activityProvider);
  }

}
