package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity;

/**
 * Declares only the injector subcomponent and its builder for this activity, with no bindings.
 */
public abstract class TradeMerchantRefundModule {
   /**
    * Injection subcomponent for the merchant refund screen.
    */
   public interface Subcomponent extends AndroidInjector<TradeMerchantRefundActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<TradeMerchantRefundActivity> {
      }
   }
}
