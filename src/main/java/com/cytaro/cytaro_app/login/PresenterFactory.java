/*
 * Builds LoginPresenter for Dagger from six providers: device id, payment API, OTP generator,
 * preference store, database and countdown controller. Each get asks every provider for a value
 * and builds a new LoginPresenter from them. Nothing is cached here, so whether dependencies are
 * shared between presenters depends on the providers passed in. The static overload lets a
 * presenter be built without a factory instance.
 */
package com.cytaro.cytaro_app.login;

import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.timer.CountdownController;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {

    private final Provider<String> deviceIdProvider;

    private final Provider<PaymentApi> apiProvider;

    private final Provider<OtpGenerator> otpGeneratorProvider;

    private final Provider<PrefsStore> prefsStoreProvider;

    private final Provider<SQLite> databaseProvider;

    private final Provider<CountdownController> countdownProvider;

    /**
     * Only stores the providers. No dependency is resolved until a presenter is requested, so
     * building the factory itself cannot fail on a missing dependency.
     */
    public PresenterFactory(Provider<String> deviceIdProvider, Provider<PaymentApi> apiProvider, Provider<OtpGenerator> otpGeneratorProvider, Provider<PrefsStore> prefsStoreProvider, Provider<SQLite> databaseProvider, Provider<CountdownController> countdownProvider) {
        this.deviceIdProvider = deviceIdProvider;
        this.apiProvider = apiProvider;
        this.otpGeneratorProvider = otpGeneratorProvider;
        this.prefsStoreProvider = prefsStoreProvider;
        this.databaseProvider = databaseProvider;
        this.countdownProvider = countdownProvider;
    }

    public static PresenterFactory create(Provider<String> deviceIdProvider, Provider<PaymentApi> apiProvider, Provider<OtpGenerator> otpGeneratorProvider, Provider<PrefsStore> prefsStoreProvider, Provider<SQLite> databaseProvider, Provider<CountdownController> countdownProvider) {
        return new PresenterFactory(deviceIdProvider, apiProvider, otpGeneratorProvider, prefsStoreProvider, databaseProvider, countdownProvider);
    }

    public LoginPresenter provideLoginPresenter() {
        return provideLoginPresenter(this.deviceIdProvider, this.apiProvider, this.otpGeneratorProvider, this.prefsStoreProvider, this.databaseProvider, this.countdownProvider);
    }

    public static LoginPresenter provideLoginPresenter(Provider<String> deviceIdProvider, Provider<PaymentApi> apiProvider, Provider<OtpGenerator> otpGeneratorProvider, Provider<PrefsStore> prefsStoreProvider, Provider<SQLite> databaseProvider, Provider<CountdownController> countdownProvider) {
        // Providers are resolved left to right on every call, and the values go straight into
        // LoginPresenter's constructor. Unlike the other factories here, this one adds no null
        // check on the result.
        return new LoginPresenter(deviceIdProvider.get(), apiProvider.get(), otpGeneratorProvider.get(), prefsStoreProvider.get(), databaseProvider.get(), countdownProvider.get());
    }

    @Override
    public Object get() {
        return provideLoginPresenter();
    }
}
