package com.cytaro.cytaro_app;

import dagger.internal.Factory;

/**
 * Dagger factory for an Integer from AppModule.provideInt. createInt returns a primitive int that
 * provideInteger autoboxes, so no null check is needed.
 */
public final class IntegerFactory implements Factory<Integer> {
    private static final IntegerFactory INSTANCE = new IntegerFactory();

    @Override
    public Integer get() {
        return provideInteger();
    }

    public static Integer provideInteger() {
        return createInt();
    }

    public static IntegerFactory getInstance() {
        return INSTANCE;
    }

    public static int createInt() {
        return AppModule.provideInt();
    }
}
