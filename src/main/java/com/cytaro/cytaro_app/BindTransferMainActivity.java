package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.transfer.TransferMainActivity;

/**
 * The abstract class only groups the subcomponent and its builder for TransferMainActivity.
 */
public abstract class BindTransferMainActivity {
   /**
    * Injection subcomponent for TransferMainActivity.
    */
   public interface Subcomponent extends AndroidInjector<TransferMainActivity> {
      /**
       * The builder takes the activity instance being injected.
       */
      public abstract static class Builder extends AndroidInjector.Builder<TransferMainActivity> {
      }
   }
}
