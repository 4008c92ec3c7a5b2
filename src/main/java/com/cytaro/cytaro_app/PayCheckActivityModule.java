package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.consumer.paycheck.PayCheckActivity;

import dagger.android.AndroidInjector;

/**
 * Declares only the injector subcomponent and its builder, with no bindings of its own.
 */
public abstract class PayCheckActivityModule {
   /**
    * Injection subcomponent for the pay check screen.
    */
   public interface Subcomponent extends AndroidInjector<PayCheckActivity> {
      abstract class Builder extends AndroidInjector.Builder<PayCheckActivity> {
      }
   }
}
