/*
 * Declares the Dagger AndroidInjector and builder that inject members into NLoginActivity.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.login.NLoginActivity;

import dagger.android.AndroidInjector;

public abstract class NLoginActivityInjection {
    public interface Injector extends AndroidInjector<NLoginActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<NLoginActivity> {
        }
    }
}
