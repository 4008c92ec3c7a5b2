/*
 * Supplies the MotpView by resolving the activity from its provider and handing it to
 * MotpModule.provideView.
 */
package com.cytaro.cytaro_app.motp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MotpViewFactory implements Factory<MotpContract.MotpView> {

    private final Provider<MotpActivity> activityProvider;

    public MotpViewFactory(Provider<MotpActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public MotpContract.MotpView get() {
        return provideInstance(activityProvider);
    }

    public static MotpContract.MotpView provideView(MotpActivity activity) {
        // A null result from MotpModule.provideView fails here with the given message instead of
        // reaching the presenter.
        return Preconditions.checkNotNull(MotpModule.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MotpContract.MotpView provideInstance(Provider<MotpActivity> provider) {
        return provideView(provider.get());
    }

    public static MotpViewFactory create(Provider<MotpActivity> activityProvider) {
        return new MotpViewFactory(activityProvider);
    }
}
