package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity;

/**
 * Declares only the injector subcomponent and its builder for this activity, with no bindings.
 */
public abstract class TradeDetailActivityModule {
   /**
    * Injection subcomponent for the trade detail screen with its refund and dispute actions.
    */
   public interface Subcomponent extends AndroidInjector<TradeDetailActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<TradeDetailActivity> {
      }
   }
}
