package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivity;

public abstract class NewTradeDetailActivityModule {
   /**
    * Injection subcomponent for the newer trade detail screen.
    */
   public interface Subcomponent extends AndroidInjector<NewTradeDetailActivity> {
      /**
       * Dagger generates this builder; it adds nothing to AndroidInjector.Builder.
       */
      public abstract static class Builder extends AndroidInjector.Builder<NewTradeDetailActivity> {
      }
   }
}
