/*
 * Builds a fresh MotpPresenterImpl on each get, pulling the mode, user data, code generator and
 * view from their providers at that moment rather than at construction.
 */
package com.cytaro.cytaro_app.motp;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.otp.OtpGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotpPresenterImplFactory implements Factory<MotpPresenterImpl> {

    private final Provider<MotpMode> modeProvider;

    private final Provider<UserData> dataProvider;

    /**
     * Supplies the OtpGenerator that the presenter uses as its code source.
     */
    private final Provider<OtpGenerator> repositoryProvider;

    private final Provider<MotpContract.MotpView> viewProvider;

    public MotpPresenterImplFactory(
        Provider<MotpMode> modeProvider,
        Provider<UserData> dataProvider,
        Provider<OtpGenerator> repositoryProvider,
        Provider<MotpContract.MotpView> viewProvider) {
        this.modeProvider = modeProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MotpPresenterImpl get() {
        return newInstance(modeProvider, dataProvider, repositoryProvider, viewProvider);
    }

    public static MotpPresenterImpl newInstance(
     Provider<MotpMode> modeProvider,
     Provider<UserData> dataProvider,
     Provider<OtpGenerator> repositoryProvider,
     Provider<MotpContract.MotpView> viewProvider) {

        // Providers are called in argument order, mode first and view last; nothing is cached, so
        // two get calls yield two separate presenters.
        return new MotpPresenterImpl(modeProvider.get(), dataProvider.get(), repositoryProvider.get(), viewProvider.get());
    }

    public static MotpPresenterImplFactory create(
        Provider<MotpMode> modeProvider,
        Provider<UserData> dataProvider,
        Provider<OtpGenerator> repositoryProvider,
        Provider<MotpContract.MotpView> viewProvider) {
        return new MotpPresenterImplFactory(modeProvider, dataProvider, repositoryProvider, viewProvider);
    }
}
