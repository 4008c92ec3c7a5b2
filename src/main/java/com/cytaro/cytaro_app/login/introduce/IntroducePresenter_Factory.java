package com.cytaro.cytaro_app.login.introduce;

import com.cytaro.cytaro_app.pref.PrefsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroducePresenter_Factory implements Factory<IntroduceContract.Presenter> {
    private final Provider<PrefsStore> prefsProvider;

    /**
     * Private, so instances come only from create.
     */
    private IntroducePresenter_Factory(Provider<PrefsStore> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static IntroducePresenter_Factory create(Provider<PrefsStore> prefsProvider) {
        return new IntroducePresenter_Factory(prefsProvider);
    }

    @Override
    public IntroduceContract.Presenter get() {
        // Every get asks the provider again and builds a new presenter, so calls share nothing.
        return new IntroducePresenter(prefsProvider.get());
    }
}
