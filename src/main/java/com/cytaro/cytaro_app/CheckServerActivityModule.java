package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.checkserver.CheckServerActivity;

import dagger.android.AndroidInjector;

public abstract class CheckServerActivityModule {
   /**
    * Injection subcomponent for the launcher screen.
    */
   public interface Subcomponent extends AndroidInjector<CheckServerActivity> {
      /**
       * Nested in an interface, so this builder is implicitly public and static.
       */
      abstract class Builder extends AndroidInjector.Builder<CheckServerActivity> {
      }
   }
}
