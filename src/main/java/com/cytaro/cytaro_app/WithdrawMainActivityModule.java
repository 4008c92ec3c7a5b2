package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.withdraw.WithdrawMainActivity;

/**
 * Declares only the injector subcomponent and its builder, with no bindings of its own.
 */
public abstract class WithdrawMainActivityModule {
   /**
    * Injection subcomponent for WithdrawMainActivity.
    */
   public interface Subcomponent extends AndroidInjector<WithdrawMainActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<WithdrawMainActivity> {
      }
   }
}
