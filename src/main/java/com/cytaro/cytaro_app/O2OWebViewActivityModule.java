package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.consumer.o2oWebView.O2OWebViewActivity;

import dagger.android.AndroidInjector;

public abstract class O2OWebViewActivityModule {
   /**
    * Injection subcomponent for the O2O web page screen.
    */
   public interface Subcomponent extends AndroidInjector<O2OWebViewActivity> {
      /**
       * Declared in an interface, so implicitly public and static; Dagger implements it.
       */
      abstract class Builder extends AndroidInjector.Builder<O2OWebViewActivity> {
      }
   }
}
