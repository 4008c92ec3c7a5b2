package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.other.TradeOtherActivity;

/**
 * Declares only the injector subcomponent and its builder, with no bindings of its own.
 */
public abstract class TradeOtherActivityModule {
   /**
    * Injection subcomponent for the other-trade-handling screen.
    */
   public interface Subcomponent extends AndroidInjector<TradeOtherActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<TradeOtherActivity> {
      }
   }
}
