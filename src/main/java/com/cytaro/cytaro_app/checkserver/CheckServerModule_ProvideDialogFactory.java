/*
 * A Dagger Factory for the DeviceChecker binding. get resolves the activity from the stored
 * Provider and delegates to CheckServerModule.provideDialog, so each get builds a new
 * DeviceCheckerImpl.
 */
package com.cytaro.cytaro_app.checkserver;

import com.cytaro.cytaro_app.model.DeviceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckServerModule_ProvideDialogFactory implements Factory<DeviceChecker> {
    private final Provider<CheckServerActivity> provider;

    public CheckServerModule_ProvideDialogFactory(Provider<CheckServerActivity> provider) {
        this.provider = provider;
    }

    @Override
    public DeviceChecker get() {
        return provideDialogFromProvider(provider);
    }

    public static DeviceChecker provideDialog(CheckServerActivity activity) {
        // checkNotNull throws with this message if the module method returns null.
        return Preconditions.checkNotNull(
                CheckServerModule.provideDialog(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolves the activity at call time, not when the factory is created.
     */
    public static DeviceChecker provideDialogFromProvider(Provider<CheckServerActivity> provider) {
        return provideDialog(provider.get());
    }

    /**
     * Static entry point that wraps the provider exactly as the constructor does.
     */
    public static CheckServerModule_ProvideDialogFactory create(Provider<CheckServerActivity> provider) {
        return new CheckServerModule_ProvideDialogFactory(provider);
    }
}
