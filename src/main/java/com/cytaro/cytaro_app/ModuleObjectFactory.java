package com.cytaro.cytaro_app;

import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Stateless Dagger factory for UserData with one shared INSTANCE. get, provideObject and
 * createObject all end in AppModule.provideUserData, and checkNotNull turns a null result into a
 * NullPointerException instead of an injected null.
 */
public final class ModuleObjectFactory implements Factory<UserData> {
    private static final ModuleObjectFactory INSTANCE = new ModuleObjectFactory();

    @Override
    public UserData get() {
        return provideObject();
    }

    public static UserData provideObject() {
        return createObject();
    }

    public static ModuleObjectFactory getInstance() {
        return INSTANCE;
    }

    public static UserData createObject() {
        return checkNotNull(AppModule.provideUserData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
