package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.payment_go.PaymentGoWebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Declares only the injector subcomponent and its builder, with no bindings of its own.
 */
public abstract class PaymentGoWebViewActivityModule {
   /**
    * Injection subcomponent for the PaymentGo web page screen.
    */
   public interface Subcomponent extends AndroidInjector<PaymentGoWebViewActivity> {
      abstract class Builder extends AndroidInjector.Builder<PaymentGoWebViewActivity> {
      }
   }
}
