/*
 * Declares the Dagger AndroidInjector and builder that perform member injection into
 * MyFirebaseMessagingService instances.
 */
package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.gcm.MyFirebaseMessagingService;

import dagger.android.AndroidInjector;

public abstract class FirebaseMessagingServiceInjection {
    public interface Injector extends AndroidInjector<MyFirebaseMessagingService> {
        abstract class InjectorBuilder extends AndroidInjector.Builder<MyFirebaseMessagingService> {
        }
    }
}
