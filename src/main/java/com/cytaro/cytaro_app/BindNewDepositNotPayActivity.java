package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity;

/**
 * The abstract class only groups the subcomponent and its builder for NewDepositNotPayActivity.
 */
public abstract class BindNewDepositNotPayActivity {
   /**
    * Injection subcomponent for NewDepositNotPayActivity.
    */
   public interface Subcomponent extends AndroidInjector<NewDepositNotPayActivity> {
      /**
       * The builder takes the activity instance being injected.
       */
      public abstract static class Builder extends AndroidInjector.Builder<NewDepositNotPayActivity> {
      }
   }
}
