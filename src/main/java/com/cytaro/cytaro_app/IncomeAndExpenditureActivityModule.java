package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureActivity;

public abstract class IncomeAndExpenditureActivityModule {
   /**
    * Injection subcomponent for the income and expenditure screen and its two balance pages.
    */
   public interface Subcomponent extends AndroidInjector<IncomeAndExpenditureActivity> {
      /**
       * Empty: the inherited AndroidInjector.Builder seeds the activity, and Dagger generates the
       * rest.
       */
      public abstract static class Builder extends AndroidInjector.Builder<IncomeAndExpenditureActivity> {
      }
   }
}
