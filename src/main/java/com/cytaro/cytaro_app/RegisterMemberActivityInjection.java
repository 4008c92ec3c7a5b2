/*
 * Declares the Dagger AndroidInjector and builder that inject members into RegisterMemberActivity
 * instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.register.RegisterMemberActivity;

import dagger.android.AndroidInjector;

public abstract class RegisterMemberActivityInjection {
    public interface Injector extends AndroidInjector<RegisterMemberActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<RegisterMemberActivity> {
        }
    }
}
