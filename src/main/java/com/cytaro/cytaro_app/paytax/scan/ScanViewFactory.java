package com.cytaro.cytaro_app.paytax.scan;

import a.b.i;

/**
 * Supplies the activity, converted to the View2 contract, to the presenter.
 */
public final class ScanViewFactory implements a.b.c_2 {
  private final javax.a.a_2<PaytaxScanActivity> activityProvider;

  public ScanViewFactory(javax.a.a_2<PaytaxScanActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static PaytaxScanContract.View2 provideView(PaytaxScanActivity activity) {
    // A null callback is rejected here instead of reaching the presenter.
    return i.a(ScanArgs.toCallback(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaytaxScanContract.View2 provideView(javax.a.a_2<PaytaxScanActivity> activityProvider) {
    return provideView(activityProvider.b());
  }

  public static ScanViewFactory create(javax.a.a_2<PaytaxScanActivity> activityProvider) {
    return new ScanViewFactory(activityProvider);
  }

  public PaytaxScanContract.View2 get() {
    return provideView(activityProvider);
  }

  @Override public Object b() {
    return get();
  }
}
