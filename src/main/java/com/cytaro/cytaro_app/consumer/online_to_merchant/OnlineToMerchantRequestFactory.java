/*
 * Dagger factory that builds a new PaymentPresenter on each get(). It resolves six providers (a
 * Long timeout, a String token, an OtpGenerator, a PaymentApi, UserData and a PrefsStore) and
 * passes their values straight to the constructor. Nothing is cached here, so whether two
 * presenters share any dependency depends only on what each provider returns.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

import javax.inject.Provider;

public final class OnlineToMerchantRequestFactory implements Factory<PaymentPresenter> {
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<OtpGenerator> walletProvider;
    private final Provider<PrefsStore> dbProvider;
    private final Provider<String> tokenProvider;
    private final Provider<Long> timeoutProvider;
    private final Provider<UserData> userDataProvider;

    /**
     * The constructor, provideRequest and create all take their arguments in this order (timeout,
     * token, OTP generator, API, user data, prefs store). Every parameter has a distinct type, so
     * swapping two of them fails to compile rather than wiring the wrong dependency.
     */
    public OnlineToMerchantRequestFactory(Provider<Long> timeoutProvider, Provider<String> tokenProvider,
                                          Provider<OtpGenerator> walletProvider, Provider<PaymentApi> apiModuleProvider,
                                          Provider<UserData> userDataProvider, Provider<PrefsStore> dbProvider) {
        this.timeoutProvider = timeoutProvider;
        this.tokenProvider = tokenProvider;
        this.walletProvider = walletProvider;
        this.apiModuleProvider = apiModuleProvider;
        this.userDataProvider = userDataProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public PaymentPresenter get() {
        return provideRequest(this.timeoutProvider, this.tokenProvider, this.walletProvider,
                this.apiModuleProvider, this.userDataProvider, this.dbProvider);
    }

    public static PaymentPresenter provideRequest(Provider<Long> timeoutProvider, Provider<String> tokenProvider,
                                                   Provider<OtpGenerator> walletProvider, Provider<PaymentApi> apiModuleProvider,
                                                   Provider<UserData> userDataProvider, Provider<PrefsStore> dbProvider) {
        // Each call pulls a fresh value from all six providers, in the order of the
        // PaymentPresenter constructor's parameters.
        return new PaymentPresenter(
                timeoutProvider.get().longValue(),
                tokenProvider.get(),
                walletProvider.get(),
                apiModuleProvider.get(),
                userDataProvider.get(),
                dbProvider.get()
        );
    }

    public static OnlineToMerchantRequestFactory create(Provider<Long> timeoutProvider, Provider<String> tokenProvider,
                                                        Provider<OtpGenerator> walletProvider, Provider<PaymentApi> apiModuleProvider,
                                                        Provider<UserData> userDataProvider, Provider<PrefsStore> dbProvider) {
        return new OnlineToMerchantRequestFactory(timeoutProvider, tokenProvider, walletProvider,
                apiModuleProvider, userDataProvider, dbProvider);
    }
}
