/*
 * Declares the Dagger AndroidInjector and its builder used for member injection into
 * UpdateSQLiteIntentService instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.intent_service.UpdateSQLiteIntentService;

import dagger.android.AndroidInjector;

public abstract class UpdateSQLiteIntentServiceInjection {
    public interface Injector extends AndroidInjector<UpdateSQLiteIntentService> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<UpdateSQLiteIntentService> {
        }
    }
}
