package com.cytaro.cytaro_app;

import android.app.Application;

import dagger.android.AndroidInjector;

/**
 * The root component: it injects the application, and through it every screen and service.
 */
public interface AppComponent2 extends AndroidInjector<CytaroApplication> {
  /**
   * application(...) must be called before build(); it returns the builder for chaining.
   */
  interface AppComponentBuilder {
    AppComponentBuilder application(Application application);

    AppComponent2 build();
  }
}
