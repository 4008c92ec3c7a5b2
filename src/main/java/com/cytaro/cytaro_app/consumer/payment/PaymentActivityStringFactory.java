package com.cytaro.cytaro_app.consumer.payment;

/**
 * Per-call factory: every get() re-reads the activity from its provider rather than caching a
 * value.
 */
public final class PaymentActivityStringFactory implements a.b.c_2 {
  private final javax.a.a_2<PaymentActivity> activityProvider;

  public PaymentActivityStringFactory(javax.a.a_2<PaymentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public String get() {
    return provideString(activityProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  public static String provideString(PaymentActivity instance) {
    // Fails fast with this message if the domain type is null, so consumers of the injected String
    // never see null.
    return a.b.i.a(PaymentActivityExtras.provideDomainType(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the activity once per call; each call reads the domain type afresh.
   */
  public static String provideString(javax.a.a_2<PaymentActivity> instanceProvider) {
    return provideString(instanceProvider.b());
  }

  public static PaymentActivityStringFactory create(javax.a.a_2<PaymentActivity> activityProvider) {
    return new PaymentActivityStringFactory(activityProvider);
  }
}
