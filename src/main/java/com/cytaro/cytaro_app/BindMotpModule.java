package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.motp.bind.BindMotpActivity;

public abstract class BindMotpModule {
   /**
    * Injection subcomponent for BindMotpActivity.
    */
   public interface BindMotpSubcomponent extends AndroidInjector<BindMotpActivity> {
      public abstract static class BindMotpSubcomponentBuilder extends AndroidInjector.Builder<BindMotpActivity> {
      }
   }
}
