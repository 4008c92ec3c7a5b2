package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.new_record.TradeRecordActivity;

/**
 * Declares only the injector subcomponent and its builder for this activity, with no bindings.
 */
public abstract class TradeRecordActivityModule {
   /**
    * Injection subcomponent for the trade record screen and its week, month and three-month pages.
    */
   public interface Subcomponent extends AndroidInjector<TradeRecordActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<TradeRecordActivity> {
      }
   }
}
