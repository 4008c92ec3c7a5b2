/*
 * Declares the Dagger AndroidInjector and builder types through which IntroduceActivity receives
 * its injected members.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.login.introduce.IntroduceActivity;

import dagger.android.AndroidInjector;

public abstract class IntroduceActivityInjection {
    public interface Injector extends AndroidInjector<IntroduceActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<IntroduceActivity> {

        }
    }
}
