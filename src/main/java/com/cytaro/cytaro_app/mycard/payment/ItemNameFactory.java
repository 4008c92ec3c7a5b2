/*
 * Supplies the item name String for injection, read from a MyCardPaymentActivity via
 * MyCardPaymentExtras.getItemName. On each call, get() asks the provider for the activity and
 * passes it down the static chain to proxyProvideItemName.
 */
package com.cytaro.cytaro_app.mycard.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItemNameFactory implements Factory<String> {
  private final Provider<MyCardPaymentActivity> activityProvider;

  public ItemNameFactory(Provider<MyCardPaymentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideItemName(activityProvider);
  }

  public static String provideItemName(Provider<MyCardPaymentActivity> activityProvider) {
    return proxyProvideItemName(activityProvider.get());
  }

  public static ItemNameFactory create(Provider<MyCardPaymentActivity> activityProvider) {
    return new ItemNameFactory(activityProvider);
  }

  public static String proxyProvideItemName(MyCardPaymentActivity activity) {
    // A null name fails here with NullPointerException, so anything receiving this String never
    // sees null.
    return Preconditions.checkNotNull(MyCardPaymentExtras.getItemName(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
