/*
 * Supplies the MotpMode by taking the activity from its provider on each get and passing it to
 * MotpModule.provideMode.
 */
package com.cytaro.cytaro_app.motp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotpModeFactory implements Factory<MotpMode> {

    private final Provider<MotpActivity> activityProvider;

    public MotpModeFactory(Provider<MotpActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public MotpMode get() {
        return provideInstance(activityProvider);
    }

    public static MotpMode provideMode(MotpActivity activity) {
        return MotpModule.provideMode(activity);
    }

    /**
     * There is no null check here, so a null mode can reach MotpPresenterImpl, whose release then
     * shows neither button.
     */
    public static MotpMode provideInstance(Provider<MotpActivity> provider) {
        return provideMode(provider.get());
    }

    public static MotpModeFactory create(Provider<MotpActivity> activityProvider) {
        return new MotpModeFactory(activityProvider);
    }
}
