package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity;

public abstract class GesturePwdActivityModule {
   /**
    * Injector subcomponent for GesturePwdActivity; the module itself binds nothing.
    */
   public interface Subcomponent extends AndroidInjector<GesturePwdActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<GesturePwdActivity> {
      }
   }
}
