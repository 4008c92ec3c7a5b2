package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.refund.RefundMainActivity;

/**
 * Declares only the injector subcomponent and its builder, with no bindings of its own.
 */
public abstract class RefundMainActivityModule {
   /**
    * Injection subcomponent for the refund barcode screen.
    */
   public interface Subcomponent extends AndroidInjector<RefundMainActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<RefundMainActivity> {
      }
   }
}
