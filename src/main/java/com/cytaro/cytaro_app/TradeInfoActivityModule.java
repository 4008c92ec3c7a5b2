package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.info.TradeInfoActivity;

/**
 * Declares only the injector subcomponent and its builder, with no bindings of its own.
 */
public abstract class TradeInfoActivityModule {
   /**
    * Injection subcomponent for the paged trade list screen.
    */
   public interface Subcomponent extends AndroidInjector<TradeInfoActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<TradeInfoActivity> {
      }
   }
}
