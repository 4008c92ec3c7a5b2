/*
 * Declares the Dagger AndroidInjector and its builder used for member injection into
 * UpdateBalanceIntentService instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService;

import dagger.android.AndroidInjector;

public abstract class UpdateBalanceIntentServiceInjection {
    public interface Injector extends AndroidInjector<UpdateBalanceIntentService> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<UpdateBalanceIntentService> {
        }
    }
}
