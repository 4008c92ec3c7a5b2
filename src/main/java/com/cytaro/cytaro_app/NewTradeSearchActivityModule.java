package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.new_search.NewTradeSearchActivity;

public abstract class NewTradeSearchActivityModule {
   /**
    * Injection subcomponent for the trade search screen.
    */
   public interface Subcomponent extends AndroidInjector<NewTradeSearchActivity> {
      /**
       * Empty abstract builder; Dagger supplies the implementation that seeds the activity.
       */
      public abstract static class Builder extends AndroidInjector.Builder<NewTradeSearchActivity> {
      }
   }
}
