/*
 * Dagger AndroidInjector and builder declarations through which NLogin2Activity gets its injected
 * members.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.login.login2.NLogin2Activity;

import dagger.android.AndroidInjector;

public abstract class NLogin2ActivityInjection {
    public interface Injector extends AndroidInjector<NLogin2Activity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<NLogin2Activity> {
        }
    }
}
