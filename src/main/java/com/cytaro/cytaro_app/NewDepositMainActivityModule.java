package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.deposit.NewDepositMainActivity;

public abstract class NewDepositMainActivityModule {
   /**
    * Injection subcomponent for NewDepositMainActivity.
    */
   public interface Subcomponent extends AndroidInjector<NewDepositMainActivity> {
      /**
       * Empty: the inherited AndroidInjector.Builder supplies everything this subcomponent needs.
       */
      public abstract static class Builder extends AndroidInjector.Builder<NewDepositMainActivity> {
      }
   }
}
