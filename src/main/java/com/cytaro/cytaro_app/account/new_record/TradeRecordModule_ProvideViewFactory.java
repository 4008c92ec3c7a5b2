/*
 * Factory for the contract's view. Each get call asks the activity provider again, casts the
 * result through TradeRecordModule and rejects null, so it returns whatever activity the provider
 * currently gives.
 */
package com.cytaro.cytaro_app.account.new_record;

import dagger.internal.Preconditions;

public final class TradeRecordModule_ProvideViewFactory implements dagger.internal.Factory<TradeRecordContract.View> {
  private final javax.inject.Provider<TradeRecordActivity> activityProvider;

  public TradeRecordModule_ProvideViewFactory(
      javax.inject.Provider<TradeRecordActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public TradeRecordContract.View get() {
    return provideInstance(activityProvider);
  }

  public static TradeRecordModule_ProvideViewFactory create(
      javax.inject.Provider<TradeRecordActivity> activityProvider) {
    return new TradeRecordModule_ProvideViewFactory(activityProvider);
  }

  public static TradeRecordContract.View provideInstance(
      javax.inject.Provider<TradeRecordActivity> activityProvider) {
    return provideView(activityProvider.get());
  }

  public static TradeRecordContract.View provideView(TradeRecordActivity activity) {
    // A null result throws NullPointerException with this message before it reaches the presenter;
    // an activity that does not implement the view fails earlier with ClassCastException.
    return Preconditions.checkNotNull(
        TradeRecordModule.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
