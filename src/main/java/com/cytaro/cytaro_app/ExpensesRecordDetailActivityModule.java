package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity;

public abstract class ExpensesRecordDetailActivityModule {
   /**
    * Injection subcomponent for the expenses record detail screen.
    */
   public interface Subcomponent extends AndroidInjector<ExpensesRecordDetailActivity> {
      /**
       * Empty: the inherited AndroidInjector.Builder seeds the activity, and Dagger generates the
       * implementation.
       */
      public abstract static class Builder extends AndroidInjector.Builder<ExpensesRecordDetailActivity> {
      }
   }
}
