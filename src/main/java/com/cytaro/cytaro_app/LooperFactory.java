package com.cytaro.cytaro_app;

import android.os.Looper;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Stateless Dagger factory for a Looper, shared through its single INSTANCE. get passes through
 * provideLooper and createLooper to AppModule.provideLooper, and a null result fails with
 * NullPointerException.
 */
public final class LooperFactory implements Factory<Looper> {
    private static final LooperFactory INSTANCE = new LooperFactory();

    @Override
    public Looper get() {
        return provideLooper();
    }

    public static Looper provideLooper() {
        return createLooper();
    }

    public static LooperFactory getInstance() {
        return INSTANCE;
    }

    public static Looper createLooper() {
        return checkNotNull(AppModule.provideLooper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
