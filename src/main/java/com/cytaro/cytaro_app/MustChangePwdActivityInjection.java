/*
 * Declares the Dagger AndroidInjector and its builder used for member injection into
 * MustChangePwdActivity instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.login.must_change.MustChangePwdActivity;

import dagger.android.AndroidInjector;

public abstract class MustChangePwdActivityInjection {
    public interface Injector extends AndroidInjector<MustChangePwdActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<MustChangePwdActivity> {
        }
    }
}
