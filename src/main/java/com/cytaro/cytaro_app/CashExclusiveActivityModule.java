package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity;

/**
 * Declares no bindings of its own; it only nests the injector subcomponent.
 */
public abstract class CashExclusiveActivityModule {
   /**
    * Injection subcomponent for CashExclusiveActivity.
    */
   public interface Subcomponent extends AndroidInjector<CashExclusiveActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<CashExclusiveActivity> {
      }
   }
}
