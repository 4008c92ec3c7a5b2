/*
 * Supplies a BitmapStore on each get by calling QuestionModule.createModel, so every request
 * receives a new store. The factory holds no state and is shared through INSTANCE; a null from
 * createModel becomes a NullPointerException carrying the given message.
 */
package com.cytaro.cytaro_app.member_center.question;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaro.cytaro_app.bitmap.BitmapStore;

public final class QuestionModule_ProvideModelFactory implements Factory<BitmapStore> {
    private static final QuestionModule_ProvideModelFactory INSTANCE = new QuestionModule_ProvideModelFactory();

    @Override
    public BitmapStore get() {
        return provideModel();
    }

    public static QuestionModule_ProvideModelFactory create() {
        return INSTANCE;
    }

    public static BitmapStore provideModel() {
        return proxyProvideModel();
    }

    public static BitmapStore proxyProvideModel() {
        return Preconditions.checkNotNull(QuestionModule.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
