package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.consumer.to_merchant.ToMerchant2Activity;

import dagger.android.AndroidInjector;

/**
 * Declares only the injector subcomponent and its builder, with no bindings of its own.
 */
public abstract class ToMerchant2ActivityModule {
   /**
    * Injection subcomponent for ToMerchant2Activity.
    */
   public interface Subcomponent extends AndroidInjector<ToMerchant2Activity> {
      public abstract static class Builder extends AndroidInjector.Builder<ToMerchant2Activity> {
      }
   }
}
