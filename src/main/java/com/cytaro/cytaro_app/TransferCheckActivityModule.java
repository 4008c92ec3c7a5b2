package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.transfer.check.TransferCheckActivity;

/**
 * Declares only the injector subcomponent and its builder, with no bindings of its own.
 */
public abstract class TransferCheckActivityModule {
   /**
    * Injection subcomponent for TransferCheckActivity.
    */
   public interface Subcomponent extends AndroidInjector<TransferCheckActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<TransferCheckActivity> {
      }
   }
}
