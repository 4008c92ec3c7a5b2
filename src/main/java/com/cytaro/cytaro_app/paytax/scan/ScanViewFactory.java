/*
 * Turns the scan activity into the presenter's View2 through ScanArgs.toCallback, reading the
 * activity from its provider on each get().
 */
package com.cytaro.cytaro_app.paytax.scan;

import dagger.internal.Preconditions;

public final class ScanViewFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<PaytaxScanActivity> activityProvider;

  public ScanViewFactory(javax.inject.Provider<PaytaxScanActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static PaytaxScanContract.View2 provideView(PaytaxScanActivity activity) {
    // A null callback throws NullPointerException here, so the presenter never gets a null view.
    return Preconditions.checkNotNull(ScanArgs.toCallback(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Overload that unwraps the provider first; get() delegates here.
   */
  public static PaytaxScanContract.View2 provideView(javax.inject.Provider<PaytaxScanActivity> activityProvider) {
    return provideView(activityProvider.get());
  }

  public static ScanViewFactory create(javax.inject.Provider<PaytaxScanActivity> activityProvider) {
    return new ScanViewFactory(activityProvider);
  }

  public PaytaxScanContract.View2 get() {
    return provideView(activityProvider);
  }
}
