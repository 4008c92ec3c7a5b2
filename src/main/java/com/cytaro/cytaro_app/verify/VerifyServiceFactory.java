/*
 * Supplies a CountdownController as a dagger Factory through one shared INSTANCE. Each get() goes
 * through provideVerifyServiceChecked, which takes a new controller from VerifyModule and throws
 * NullPointerException if it is null.
 */
package com.cytaro.cytaro_app.verify;

import com.cytaro.cytaro_app.timer.CountdownController;

public final class VerifyServiceFactory implements dagger.internal.Factory {
    private static final VerifyServiceFactory INSTANCE = new VerifyServiceFactory();

    public CountdownController getVerifyService() {
        return provideVerifyService();
    }

    @Override
    public Object get() {
        return getVerifyService();
    }

    public static VerifyServiceFactory getInstance() {
        return INSTANCE;
    }

    public static CountdownController provideVerifyService() {
        return provideVerifyServiceChecked();
    }

    /**
     * Called on every get(), so each call yields a new controller, because the module creates a
     * fresh one each time.
     */
    public static CountdownController provideVerifyServiceChecked() {
        return dagger.internal.Preconditions.checkNotNull(VerifyModule.provideVerifyService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
