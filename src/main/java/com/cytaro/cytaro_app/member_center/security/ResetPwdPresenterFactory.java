/*
 * Builds ResetPwdPresenter instances from four Dagger providers, calling get on each provider
 * every time a presenter is made. get, createPresenter and the static newPresenter all take the
 * same path, so each call yields a new presenter rather than a cached one. create is a static
 * shorthand for the constructor.
 */
package com.cytaro.cytaro_app.member_center.security;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.pref.PrefsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResetPwdPresenterFactory implements Factory {

    private final Provider<PaymentApi> apiModuleProvider;

    private final Provider<UserData> userDataProvider;

    private final Provider<PrefsStore> prefModelProvider;

    private final Provider<ResetTypeEnum> resetTypeProvider;

    public ResetPwdPresenterFactory(Provider<PaymentApi> apiModuleProvider,
                                    Provider<UserData> userDataProvider,
                                    Provider<PrefsStore> prefModelProvider, Provider<ResetTypeEnum> resetTypeProvider) {
        this.apiModuleProvider = apiModuleProvider;
        this.userDataProvider = userDataProvider;
        this.prefModelProvider = prefModelProvider;
        this.resetTypeProvider = resetTypeProvider;
    }

    /**
     * Returns Object because the raw Factory type is implemented; createPresenter gives the same
     * result typed.
     */
    @Override
    public Object get() {
        return newPresenter(apiModuleProvider, userDataProvider, prefModelProvider, resetTypeProvider);
    }

    /**
     * Providers are read in constructor order: API, user data, prefs store, then reset type. The
     * reset type is read once, at construction, and stays fixed for that presenter.
     */
    public static ResetPwdPresenter newPresenter(Provider<PaymentApi> apiModuleProvider,
                                                 Provider<UserData> userDataProvider,
                                                 Provider<PrefsStore> prefModelProvider, Provider<ResetTypeEnum> resetTypeProvider) {
        return new ResetPwdPresenter(apiModuleProvider.get(), userDataProvider.get(), prefModelProvider.get(),
                resetTypeProvider.get());
    }

    public static ResetPwdPresenterFactory create(Provider<PaymentApi> apiModuleProvider,
                                                                  Provider<UserData> userDataProvider,
                                                                  Provider<PrefsStore> prefModelProvider, Provider<ResetTypeEnum> resetTypeProvider) {
        // Only stores the providers; none is read until get or createPresenter runs.
        return new ResetPwdPresenterFactory(apiModuleProvider, userDataProvider, prefModelProvider, resetTypeProvider);
    }

    public ResetPwdPresenter createPresenter() {
        return newPresenter(apiModuleProvider, userDataProvider, prefModelProvider, resetTypeProvider);
    }
}
