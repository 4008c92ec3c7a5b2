package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.scan.ScannerActivity;

import dagger.android.AndroidInjector;

/**
 * Declares only the injector subcomponent and its builder, with no bindings.
 */
public abstract class ScannerActivityModule {
   /**
    * Injection subcomponent for ScannerActivity.
    */
   public interface Subcomponent extends AndroidInjector<ScannerActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<ScannerActivity> {
      }
   }
}
