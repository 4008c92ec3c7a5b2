package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.expenses_record.ExpensesRecordListActivity;

public abstract class ExpensesRecordListActivityModule {
   /**
    * Injection subcomponent for the expenses record list screen.
    */
   public interface Subcomponent extends AndroidInjector<ExpensesRecordListActivity> {
      /**
       * Dagger generates this builder's implementation, so it must stay abstract.
       */
      public abstract static class Builder extends AndroidInjector.Builder<ExpensesRecordListActivity> {
      }
   }
}
