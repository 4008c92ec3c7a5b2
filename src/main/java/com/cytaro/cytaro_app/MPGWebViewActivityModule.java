package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity;

import dagger.android.AndroidInjector;

public abstract class MPGWebViewActivityModule {
   /**
    * Injection subcomponent for the MPG card payment web page screen.
    */
   public interface Subcomponent extends AndroidInjector<MPGWebViewActivity> {
      /**
       * Nested in an interface, this builder is implicitly public and static.
       */
      abstract class Builder extends AndroidInjector.Builder<MPGWebViewActivity> {
      }
   }
}
