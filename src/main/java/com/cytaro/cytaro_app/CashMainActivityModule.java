package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.cash.CashMainActivity;

public abstract class CashMainActivityModule {
   /**
    * Injection subcomponent for CashMainActivity.
    */
   public interface Subcomponent extends AndroidInjector<CashMainActivity> {
      /**
       * Empty: the inherited AndroidInjector.Builder supplies everything this subcomponent needs.
       */
      public abstract static class Builder extends AndroidInjector.Builder<CashMainActivity> {
      }
   }
}
