/*
 * Dagger factory yielding a PrefsStore. get reads the Application from the injected provider on
 * each call and passes it to AppModule.providePrefsStore. The static helpers give the same result
 * without a factory instance, and create wraps a provider for the generated component.
 */
package com.cytaro.cytaro_app;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.cytaro.cytaro_app.pref.PrefsStore;

import static dagger.internal.Preconditions.checkNotNull;

public final class ApplicationDependencyFactory implements Factory<PrefsStore> {
    private final Provider<Application> applicationProvider;

    public ApplicationDependencyFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PrefsStore get() {
        return provideDependency(applicationProvider.get());
    }

    public static PrefsStore provideDependency(Application application) {
        // checkNotNull throws NullPointerException with this message if AppModule returns null, so
        // callers never receive a null PrefsStore.
        return checkNotNull(AppModule.providePrefsStore(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationDependencyFactory create(Provider<Application> applicationProvider) {
        return new ApplicationDependencyFactory(applicationProvider);
    }

    public static PrefsStore provideDependencyFromProvider(Provider<Application> applicationProvider) {
        return ApplicationDependencyFactory.provideDependency(applicationProvider.get());
    }
}
