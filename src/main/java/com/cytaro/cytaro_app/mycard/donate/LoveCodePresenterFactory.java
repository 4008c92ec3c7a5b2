/*
 * Dagger factory that builds LoveCodePresenter from four providers: payment API, file model, Gson
 * and user data. get() passes the stored providers to newInstance, which calls each provider at
 * that moment, so every get() constructs a new presenter. create is a static way to build the
 * factory itself.
 */
package com.cytaro.cytaro_app.mycard.donate;

import com.cytaro.storage.FileModel;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoveCodePresenterFactory implements Factory<LoveCodePresenter> {
    @Override
    public LoveCodePresenter get() {
        return newInstance(this.apiModuleProvider, this.fileModelProvider, this.gsonProvider, this.userDataProvider);
    }

    public static LoveCodePresenter newInstance(Provider<PaymentApi> apiModuleProvider, Provider<FileModel> fileModelProvider, Provider<Gson> gsonProvider, Provider<UserData> userDataProvider) {
        // Provider order must match the presenter constructor: API, file model, Gson, then user
        // data.
        return new LoveCodePresenter(apiModuleProvider.get(), fileModelProvider.get(), gsonProvider.get(), userDataProvider.get());
    }

    public static LoveCodePresenterFactory create(Provider<PaymentApi> apiModuleProvider, Provider<FileModel> fileModelProvider, Provider<Gson> gsonProvider, Provider<UserData> userDataProvider) {
        return new LoveCodePresenterFactory(apiModuleProvider, fileModelProvider, gsonProvider, userDataProvider);
    }

    /**
     * The providers are stored, not their values, so nothing is resolved until get() runs.
     */
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<FileModel> fileModelProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<UserData> userDataProvider;

    public LoveCodePresenterFactory(Provider<PaymentApi> apiModuleProvider, Provider<FileModel> fileModelProvider, Provider<Gson> gsonProvider, Provider<UserData> userDataProvider) {
        this.apiModuleProvider = apiModuleProvider;
        this.fileModelProvider = fileModelProvider;
        this.gsonProvider = gsonProvider;
        this.userDataProvider = userDataProvider;
    }
}
