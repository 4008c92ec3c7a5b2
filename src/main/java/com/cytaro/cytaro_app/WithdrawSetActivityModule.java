package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity;

/**
 * Declares only the injector subcomponent and its builder, with no bindings of its own.
 */
public abstract class WithdrawSetActivityModule {
   /**
    * Injection subcomponent for WithdrawSetActivity.
    */
   public interface Subcomponent extends AndroidInjector<WithdrawSetActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<WithdrawSetActivity> {
      }
   }
}
