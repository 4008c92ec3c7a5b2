package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.consumer.ConsumerMainActivity;

import dagger.android.AndroidInjector;

public abstract class ConsumerMainActivityModule {
   /**
    * Injection subcomponent for ConsumerMainActivity.
    */
   public interface Subcomponent extends AndroidInjector<ConsumerMainActivity> {
      /**
       * Empty: the inherited AndroidInjector.Builder supplies the seeding of the activity
       * instance.
       */
      public abstract static class Builder extends AndroidInjector.Builder<ConsumerMainActivity> {
      }
   }
}
