package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.history.TradeHistoryActivity;

/**
 * Declares only the injector subcomponent and its builder for this activity, with no bindings.
 */
public abstract class TradeHistoryActivityModule {
   /**
    * Injection subcomponent for a trade's custody, operation and refund history.
    */
   public interface Subcomponent extends AndroidInjector<TradeHistoryActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<TradeHistoryActivity> {
      }
   }
}
