/*
 * Declares the Dagger AndroidInjector and its builder used for member injection into
 * VerifyIdentityActivity instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity;

import dagger.android.AndroidInjector;

public abstract class VerifyIdentityActivityInjection {
    public interface Injector extends AndroidInjector<VerifyIdentityActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<VerifyIdentityActivity> {
        }
    }
}
