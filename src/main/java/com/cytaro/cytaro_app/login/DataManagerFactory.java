/*
 * Hands out countdown controllers to Dagger. get, getCountdown, provideCountdown and
 * provideCountdownController each pass the call down to PresenterInjector.provideCountdown. The
 * factory is one shared instance, yet each get returns a newly built controller.
 */
package com.cytaro.cytaro_app.login;

import com.cytaro.cytaro_app.timer.CountdownController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerFactory implements Factory {

    private static final DataManagerFactory INSTANCE = new DataManagerFactory();

    public static DataManagerFactory create() {
        return INSTANCE;
    }

    public static CountdownController provideCountdown() {
        return provideCountdownController();
    }

    public static CountdownController provideCountdownController() {
        // checkNotNull throws a NullPointerException with this message if the injector returns
        // null, so no caller receives null.
        return Preconditions.checkNotNull(PresenterInjector.provideCountdown(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CountdownController getCountdown() {
        return provideCountdown();
    }

    @Override
    public Object get() {
        return getCountdown();
    }
}
