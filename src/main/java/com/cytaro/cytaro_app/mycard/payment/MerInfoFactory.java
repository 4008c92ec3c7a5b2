/*
 * Supplies MPG02MerInfo for injection from a MyCardPaymentActivity through
 * MyCardPaymentExtras.getMerchantInfo. Each get() resolves the activity again from
 * activityProvider with nothing cached, so the value comes from whichever activity the provider
 * returns at that moment.
 */
package com.cytaro.cytaro_app.mycard.payment;

import com.cytaro.module.data.MPG02MerInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MerInfoFactory implements Factory<MPG02MerInfo> {
  private final Provider<MyCardPaymentActivity> activityProvider;

  public MerInfoFactory(Provider<MyCardPaymentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MPG02MerInfo get() {
    return provideMerInfo(activityProvider);
  }

  public static MPG02MerInfo provideMerInfo(Provider<MyCardPaymentActivity> activityProvider) {
    return proxyProvideMerInfo(activityProvider.get());
  }

  public static MerInfoFactory create(Provider<MyCardPaymentActivity> activityProvider) {
    return new MerInfoFactory(activityProvider);
  }

  public static MPG02MerInfo proxyProvideMerInfo(MyCardPaymentActivity activity) {
    // Null merchant info is turned into a NullPointerException carrying this message rather than
    // being passed on.
    return Preconditions.checkNotNull(MyCardPaymentExtras.getMerchantInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
