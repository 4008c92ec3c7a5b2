/*
 * Dagger factory for a String built from the Application: get reads the Application from its
 * provider on every call and forwards it to AppModule.provideString. provideStringFromProvider
 * follows the same path for a caller that holds only a provider.
 */
package com.cytaro.cytaro_app;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class ApplicationStringFactory implements Factory<String> {
    private final Provider<Application> applicationProvider;

    public ApplicationStringFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public String get() {
        return provideString(applicationProvider.get());
    }

    public static String provideString(Application application) {
        // A null from AppModule.provideString fails here with NullPointerException instead of
        // reaching an injected field.
        return checkNotNull(AppModule.provideString(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationStringFactory create(Provider<Application> applicationProvider) {
        return new ApplicationStringFactory(applicationProvider);
    }

    public static String provideStringFromProvider(Provider<Application> applicationProvider) {
        return ApplicationStringFactory.provideString(applicationProvider.get());
    }
}
