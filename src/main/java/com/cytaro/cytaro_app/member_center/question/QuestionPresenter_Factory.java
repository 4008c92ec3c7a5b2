/*
 * Builds a new QuestionPresenter on each get from four providers: user data, the payment API, a
 * BitmapStore and a PhotoCompressor. Each provider is asked once per get, in constructor order,
 * and the results go straight to the QuestionPresenter constructor, so nothing is cached between
 * calls. create only wraps the providers, and no presenter exists until get or newInstance runs.
 */
package com.cytaro.cytaro_app.member_center.question;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.bitmap.BitmapStore;
import com.cytaro.cytaro_app.photo.PhotoCompressor;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
    private final Provider<UserData> objectProvider;

    private final Provider<PaymentApi> moduleProvider;

    private final Provider<BitmapStore> modelProvider;

    private final Provider<PhotoCompressor> presenterProvider;

    public QuestionPresenter_Factory(Provider<UserData> objectProvider, Provider<PaymentApi> moduleProvider, Provider<BitmapStore> modelProvider, Provider<PhotoCompressor> presenterProvider) {
        this.objectProvider = objectProvider;
        this.moduleProvider = moduleProvider;
        this.modelProvider = modelProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public QuestionPresenter get() {
        return newInstance(objectProvider, moduleProvider, modelProvider, presenterProvider);
    }

    public static QuestionPresenter_Factory create(Provider<UserData> objectProvider, Provider<PaymentApi> moduleProvider, Provider<BitmapStore> modelProvider, Provider<PhotoCompressor> presenterProvider) {
        return new QuestionPresenter_Factory(objectProvider, moduleProvider, modelProvider, presenterProvider);
    }

    /**
     * If a provider returns a new object on each call, as the QuestionModule factories do, every
     * presenter built here gets its own BitmapStore and PhotoCompressor.
     */
    public static QuestionPresenter newInstance(Provider<UserData> objectProvider, Provider<PaymentApi> moduleProvider, Provider<BitmapStore> modelProvider, Provider<PhotoCompressor> presenterProvider) {
        return new QuestionPresenter(objectProvider.get(), moduleProvider.get(), modelProvider.get(), presenterProvider.get());
    }
}
