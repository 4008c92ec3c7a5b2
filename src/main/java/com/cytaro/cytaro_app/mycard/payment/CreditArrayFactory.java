/*
 * Supplies the MPG02Credit array for dependency injection by reading it from a
 * MyCardPaymentActivity through MyCardPaymentExtras.getCredits. The instance get(), the static
 * provideCreditArray and proxyProvideCreditArray form one chain. Together they resolve the
 * activity from the provider, read the credits, and reject a null result.
 */
package com.cytaro.cytaro_app.mycard.payment;

import com.cytaro.module.data.MPG02Credit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditArrayFactory implements Factory<MPG02Credit[]> {
  private final Provider<MyCardPaymentActivity> activityProvider;

  public CreditArrayFactory(Provider<MyCardPaymentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MPG02Credit[] get() {
    return provideCreditArray(activityProvider);
  }

  public static MPG02Credit[] provideCreditArray(Provider<MyCardPaymentActivity> activityProvider) {
    return proxyProvideCreditArray(activityProvider.get());
  }

  public static CreditArrayFactory create(Provider<MyCardPaymentActivity> activityProvider) {
    return new CreditArrayFactory(activityProvider);
  }

  public static MPG02Credit[] proxyProvideCreditArray(MyCardPaymentActivity activity) {
    // A null from getCredits makes checkNotNull throw NullPointerException with this message, so
    // null is never injected as the credit array.
    return Preconditions.checkNotNull(MyCardPaymentExtras.getCredits(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
