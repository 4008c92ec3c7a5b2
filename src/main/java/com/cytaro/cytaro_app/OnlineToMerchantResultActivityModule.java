package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity;

import dagger.android.AndroidInjector;

/**
 * Declares only the injector subcomponent and its builder for this activity, with no bindings of
 * its own.
 */
public abstract class OnlineToMerchantResultActivityModule {
   /**
    * Injection subcomponent for the online payment result screen.
    */
   public interface Subcomponent extends AndroidInjector<OnlineToMerchantResultActivity> {
      abstract class Builder extends AndroidInjector.Builder<OnlineToMerchantResultActivity> {
      }
   }
}
