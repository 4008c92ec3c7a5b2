/*
 * Dagger factory that builds a new pay-password presenter on each get call, asking the providers
 * for the API module, from value, session id and device id at that moment.
 */
package com.cytaro.cytaro_app.verify.paypwd;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cytaro.module.PaymentApi;

public final class PayPasswordSettingPresenterFactory implements Factory<PayPasswordSettingPresenter> {
    /**
     * One provider per constructor argument, kept so that every get call asks them again rather
     * than reusing earlier values.
     */
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<Integer> fromProvider;
    private final Provider<String> sessionIdProvider;
    private final Provider<String> deviceIdProvider;

    public PayPasswordSettingPresenterFactory(Provider<PaymentApi> apiModuleProvider,
                                              Provider<Integer> fromProvider, Provider<String> sessionIdProvider,
                                              Provider<String> deviceIdProvider) {
        this.apiModuleProvider = apiModuleProvider;
        this.fromProvider = fromProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public PayPasswordSettingPresenter get() {
        // Shares its construction path with the static createPresenter, so both give identical
        // presenters.
        return createPresenter(apiModuleProvider, fromProvider, sessionIdProvider, deviceIdProvider);
    }

    public static PayPasswordSettingPresenterFactory create(Provider<PaymentApi> apiModuleProvider,
                                                            Provider<Integer> fromProvider, Provider<String> sessionIdProvider,
                                                            Provider<String> deviceIdProvider) {
        return new PayPasswordSettingPresenterFactory(apiModuleProvider, fromProvider, sessionIdProvider,
                deviceIdProvider);
    }

    /**
     * Calls each provider once and passes the results in constructor order; from is unboxed with
     * intValue, so a null Integer from its provider throws NullPointerException.
     */
    public static PayPasswordSettingPresenter createPresenter(Provider<PaymentApi> apiModuleProvider,
                                                              Provider<Integer> fromProvider, Provider<String> sessionIdProvider,
                                                              Provider<String> deviceIdProvider) {
        return new PayPasswordSettingPresenter(apiModuleProvider.get(),
                fromProvider.get().intValue(), sessionIdProvider.get(), deviceIdProvider.get());
    }
}
