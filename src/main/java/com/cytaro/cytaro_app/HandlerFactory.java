package com.cytaro.cytaro_app;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Dagger factory producing a Handler. get asks the injected provider for a Looper on each call and
 * passes it to AppModule.provideHandler, whose result checkNotNull rejects if null. create and
 * provideHandlerFromProvider offer the same path to callers holding only a Looper provider.
 */
public final class HandlerFactory implements Factory<Handler> {
    private final Provider<Looper> looperProvider;

    public HandlerFactory(Provider<Looper> looperProvider) {
        this.looperProvider = looperProvider;
    }

    @Override
    public Handler get() {
        return provideHandler(looperProvider.get());
    }

    public static Handler provideHandler(Looper looper) {
        return checkNotNull(AppModule.provideHandler(looper), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HandlerFactory create(Provider<Looper> looperProvider) {
        return new HandlerFactory(looperProvider);
    }

    public static Handler provideHandlerFromProvider(Provider<Looper> looperProvider) {
        return HandlerFactory.provideHandler(looperProvider.get());
    }
}
