package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantActivity;

import dagger.android.AndroidInjector;

public abstract class OnlineToMerchantActivityModule {
   /**
    * Injection subcomponent for the screen that pays an online order to a merchant.
    */
   public interface Subcomponent extends AndroidInjector<OnlineToMerchantActivity> {
      /**
       * Empty abstract builder; Dagger supplies the implementation that seeds
       * OnlineToMerchantActivity.
       */
      abstract class Builder extends AndroidInjector.Builder<OnlineToMerchantActivity> {
      }
   }
}
