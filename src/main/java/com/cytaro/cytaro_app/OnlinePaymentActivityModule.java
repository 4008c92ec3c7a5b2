package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity;

import dagger.android.AndroidInjector;

public abstract class OnlinePaymentActivityModule {
   /**
    * Injection subcomponent for the online payment screen (an order handed over by deep link or another app).
    */
   public interface Subcomponent extends AndroidInjector<OnlinePaymentActivity> {
      /**
       * Implicitly public and static as an interface member; Dagger generates the concrete
       * builder.
       */
      abstract class Builder extends AndroidInjector.Builder<OnlinePaymentActivity> {
      }
   }
}
