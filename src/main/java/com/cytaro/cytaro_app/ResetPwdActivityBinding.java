package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.member_center.security.ResetPwdActivity;

/**
 * Declares only the injector subcomponent and its builder, with no bindings.
 */
public abstract class ResetPwdActivityBinding {
   public interface ResetPwdActivitySubcomponent extends AndroidInjector<ResetPwdActivity> {
      public abstract static class Builder extends AndroidInjector.Builder<ResetPwdActivity> {
      }
   }
}
