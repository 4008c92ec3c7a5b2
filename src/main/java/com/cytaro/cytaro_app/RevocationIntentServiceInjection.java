/*
 * Declares the Dagger AndroidInjector and its builder used for member injection into
 * RevocationFCMIntentService instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;

import dagger.android.AndroidInjector;

public abstract class RevocationIntentServiceInjection {
    public interface Injector extends AndroidInjector<RevocationFCMIntentService> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<RevocationFCMIntentService> {
        }
    }
}
