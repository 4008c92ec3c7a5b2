/*
 * Stateless Dagger factory for Gson shared through one INSTANCE. get passes through provideGson
 * and createGson to AppModule.provideGson, and a null result fails with NullPointerException.
 */
package com.cytaro.cytaro_app;

import com.google.gson.Gson;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class GsonFactory implements Factory<Gson> {
    private static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public Gson get() {
        return provideGson();
    }

    public static Gson provideGson() {
        return createGson();
    }

    public static GsonFactory getInstance() {
        return INSTANCE;
    }

    public static Gson createGson() {
        return checkNotNull(AppModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
