package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity;

/**
 * The abstract class only groups the subcomponent and its builder for TransferPaymentActivity.
 */
public abstract class BindTransferPaymentActivity {
   /**
    * Injection subcomponent for TransferPaymentActivity.
    */
   public interface Subcomponent extends AndroidInjector<TransferPaymentActivity> {
      /**
       * The builder takes the activity instance being injected.
       */
      public abstract static class Builder extends AndroidInjector.Builder<TransferPaymentActivity> {
      }
   }
}
