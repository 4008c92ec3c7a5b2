/*
 * Supplies the activity's argument Bundle for injection: get() takes the NewTradeDetailActivity
 * from its provider on each call and asks TradeDetailArgs for its Bundle. Bundle is the input type
 * that TradeDetailFactory, TradeRecordFactory and TradeTypeFactory read.
 */
package com.cytaro.cytaro_app.account.detail;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityBundleFactory implements Factory<Bundle> {
  private final Provider<NewTradeDetailActivity> activityProvider;

  public ActivityBundleFactory(Provider<NewTradeDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundleFrom(activityProvider);
  }

  public static Bundle provideBundle(NewTradeDetailActivity activity) {
    // A null Bundle from TradeDetailArgs becomes a NullPointerException with the quoted message
    // instead of being injected.
    return Preconditions.checkNotNull(TradeDetailArgs.getBundle(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Bundle provideBundleFrom(Provider<NewTradeDetailActivity> activityProvider) {
    return provideBundle(activityProvider.get());
  }

  public static ActivityBundleFactory create(
      Provider<NewTradeDetailActivity> activityProvider) {
    return new ActivityBundleFactory(activityProvider);
  }

}
