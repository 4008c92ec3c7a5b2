/*
 * Dagger factory for the CountdownController binding. It needs no inputs, so one static instance
 * is shared, but each get() still builds a new controller through ConsumerModule.provideService.
 */
package com.cytaro.cytaro_app.consumer;

import dagger.internal.Preconditions;

import com.cytaro.cytaro_app.timer.CountdownController;

public final class ConsumerModuleProvideServiceFactory implements dagger.internal.Factory<CountdownController> {

    private static final ConsumerModuleProvideServiceFactory instance = new ConsumerModuleProvideServiceFactory();

    public static CountdownController provideService() {
        return provideServiceInternal();
    }

    public static ConsumerModuleProvideServiceFactory createFactory() {
        return instance;
    }

    public static CountdownController provideServiceInternal() {
        // Throws with the given message instead of passing a null from the module on to the
        // caller.
        return Preconditions.checkNotNull(ConsumerModule.provideService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CountdownController getService() {
        return provideService();
    }

    @Override
    public CountdownController get() {
        return getService();
    }
}
