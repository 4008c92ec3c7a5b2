package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity;

/**
 * Declares only the injector subcomponent and its builder for this activity, with no bindings.
 */
public abstract class TradeMerchantArgueModule {
   /**
    * Injection subcomponent for the merchant's trade dispute screen.
    */
   public interface Subcomponent extends AndroidInjector<TradeMerchantArgueActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<TradeMerchantArgueActivity> {
      }
   }
}
