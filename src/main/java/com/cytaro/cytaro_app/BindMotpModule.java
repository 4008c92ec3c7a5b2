package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.motp.bind.BindMotpActivity;

public abstract class BindMotpModule {
   /**
    * Injection subcomponent for BindMotpActivity.
    */
   public interface BindMotpSubcomponent extends a.a.b_2<BindMotpActivity> {
      public abstract static class BindMotpSubcomponentBuilder extends a.a.b_2.a_2<BindMotpActivity> {
      }
   }
}
