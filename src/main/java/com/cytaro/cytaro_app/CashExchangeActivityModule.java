package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity;

/**
 * The abstract class only groups the subcomponent and its builder for CashExchangeActivity.
 */
public abstract class CashExchangeActivityModule {
   /**
    * Injection subcomponent for CashExchangeActivity.
    */
   public interface Subcomponent extends AndroidInjector<CashExchangeActivity> {
      /**
       * The builder takes the activity instance being injected.
       */
      public abstract static class Builder extends AndroidInjector.Builder<CashExchangeActivity> {
      }
   }
}
