/*
 * Dagger AndroidInjector and builder declarations used to inject members into MotpActivity.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.motp.MotpActivity;

import dagger.android.AndroidInjector;

public abstract class MotpActivityInjection {
    public interface Injector extends AndroidInjector<MotpActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<MotpActivity> {
        }
    }

}
