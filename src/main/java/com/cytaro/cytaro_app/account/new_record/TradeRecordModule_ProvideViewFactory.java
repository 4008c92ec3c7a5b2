package com.cytaro.cytaro_app.account.new_record;

import a.b.i;

/**
 * Produces the view from the activity provider each time it is asked.
 */
public final class TradeRecordModule_ProvideViewFactory implements a.b.c_2 {
  private final javax.a.a_2<TradeRecordActivity> activityProvider;

  public TradeRecordModule_ProvideViewFactory(
      javax.a.a_2<TradeRecordActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public TradeRecordContract.View get() {
    return provideInstance(activityProvider);
  }

  @Override
  public Object b() {
    return get();
  }

  public static TradeRecordModule_ProvideViewFactory create(
      javax.a.a_2<TradeRecordActivity> activityProvider) {
    return new TradeRecordModule_ProvideViewFactory(activityProvider);
  }

  public static TradeRecordContract.View provideInstance(
      javax.a.a_2<TradeRecordActivity> activityProvider) {
    return provideView(activityProvider.b());
  }

  public static TradeRecordContract.View provideView(TradeRecordActivity activity) {
    // A null view from the module is rejected here instead of being handed on.
    return i.a(
        TradeRecordModule.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
