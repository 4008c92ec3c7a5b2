package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity;

import dagger.android.AndroidInjector;

/**
 * Declares only the injector subcomponent and its builder for this activity, with no bindings.
 */
public abstract class ToMerchantResultActivityModule {
   /**
    * Injection subcomponent for the merchant payment result screen.
    */
   public interface Subcomponent extends AndroidInjector<ToMerchantResultActivity> {
      abstract class Builder extends AndroidInjector.Builder<ToMerchantResultActivity> {
      }
   }
}
