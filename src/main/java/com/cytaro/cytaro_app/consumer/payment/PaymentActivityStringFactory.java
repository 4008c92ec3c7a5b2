/*
 * Supplies a String taken from a PaymentActivity, the value PaymentActivityExtras.getPaymentType
 * returns for it, to any caller asking this Factory for one. Each get fetches the activity from
 * its provider at call time. A null result is not returned: it fails with a NullPointerException
 * carrying the message shown.
 */
package com.cytaro.cytaro_app.consumer.payment;

public final class PaymentActivityStringFactory implements dagger.internal.Factory<String> {
  private final javax.inject.Provider<PaymentActivity> activityProvider;

  public PaymentActivityStringFactory(javax.inject.Provider<PaymentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideString(activityProvider.get());
  }

  public static String provideString(PaymentActivity instance) {
    return dagger.internal.Preconditions.checkNotNull(PaymentActivityExtras.getPaymentType(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String provideString(javax.inject.Provider<PaymentActivity> instanceProvider) {
    return provideString(instanceProvider.get());
  }

  public static PaymentActivityStringFactory create(javax.inject.Provider<PaymentActivity> activityProvider) {
    return new PaymentActivityStringFactory(activityProvider);
  }
}
