/*
 * Declares an AndroidInjector subtype for AboutMainActivity with an abstract builder. Neither type
 * adds members of its own.
 */
package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.member_center.about.AboutMainActivity;

public abstract class AboutMainModule {
   public interface AboutMainSubcomponent extends AndroidInjector<AboutMainActivity> {
      public abstract static class AboutMainSubcomponentBuilder extends AndroidInjector.Builder<AboutMainActivity> {
      }
   }
}
