/*
 * Supplies a PhotoCompressor for the question screen: each get asks the stored provider for the
 * current QuestionActivity and passes it to QuestionModule.createPresenter, which builds a new
 * object bound to that activity. Unlike the model factory, each create returns a new factory,
 * because this one holds a provider. A null result fails with a NullPointerException.
 */
package com.cytaro.cytaro_app.member_center.question;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.cytaro.cytaro_app.photo.PhotoCompressor;

public final class QuestionModule_ProvidePresenterFactory implements Factory<PhotoCompressor> {
    /**
     * Read on every get, so the activity is looked up when the PhotoCompressor is built, not when
     * the factory is.
     */
    private final Provider<QuestionActivity> activityProvider;

    public QuestionModule_ProvidePresenterFactory(Provider<QuestionActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public PhotoCompressor get() {
        return providePresenter(activityProvider);
    }

    public static QuestionModule_ProvidePresenterFactory create(Provider<QuestionActivity> activityProvider) {
        return new QuestionModule_ProvidePresenterFactory(activityProvider);
    }

    public static PhotoCompressor providePresenter(Provider<QuestionActivity> activityProvider) {
        return proxyProvidePresenter(activityProvider.get());
    }

    public static PhotoCompressor proxyProvidePresenter(QuestionActivity activity) {
        return Preconditions.checkNotNull(QuestionModule.createPresenter(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
