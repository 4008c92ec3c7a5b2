package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;

public abstract class AboutMainModule {
   /**
    * Injection subcomponent for the about screen.
    */
   public interface AboutMainSubcomponent extends a.a.b_2<AboutMainActivity> {
      public abstract static class AboutMainSubcomponentBuilder extends a.a.b_2.a_2<AboutMainActivity> {
      }
   }
}
