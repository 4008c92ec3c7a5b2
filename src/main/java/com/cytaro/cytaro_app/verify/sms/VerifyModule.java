/*
 * Declares the Dagger Android injector and its builder for VerifySmsFragment.
 */
package com.cytaro.cytaro_app.verify.sms;

import dagger.android.AndroidInjector;

public abstract class VerifyModule {

   public interface Binder extends AndroidInjector<VerifySmsFragment> {

      public abstract static class BaseBinder extends AndroidInjector.Builder<VerifySmsFragment> {
      }
   }
}
