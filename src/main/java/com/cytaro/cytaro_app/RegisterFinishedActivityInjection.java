/*
 * Dagger AndroidInjector interface and builder class through which RegisterFinishedActivity
 * instances receive their injected members.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.register.registered_result.RegisterFinishedActivity;

import dagger.android.AndroidInjector;

public abstract class RegisterFinishedActivityInjection {
    public interface Injector extends AndroidInjector<RegisterFinishedActivity> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<RegisterFinishedActivity> {
        }

    }
}
