/*
 * Builds SecuritySettingPresenter instances for Dagger from six providers, calling get on each one
 * every time a presenter is made, so no presenter is cached here. get, createPresenter and the
 * static newPresenter share one path, and create is a static wrapper for the constructor.
 */
package com.cytaro.cytaro_app.member_center.security;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.fingerprint.FingerprintAuthenticator;
import com.cytaro.cytaro_app.pref.PrefsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecuritySettingPresenterFactory implements Factory {

    private final Provider<PrefsStore> prefModelProvider;

    /**
     * The device id string goes unchanged to the presenter, which sends it with each verification
     * login.
     */
    private final Provider<String> deviceIdProvider;

    private final Provider<PaymentApi> apiModuleProvider;

    private final Provider<UserData> userDataProvider;

    /**
     * Supplies the platform API level boxed as an Integer. newPresenter unboxes it with intValue,
     * so this provider must not yield null.
     */
    private final Provider<Integer> sdkVersionProvider;

    /**
     * May yield null, which the presenter accepts and treats as having no fingerprint support.
     */
    private final Provider<FingerprintAuthenticator> fingerprintHelperProvider;

    public SecuritySettingPresenterFactory(Provider<PrefsStore> prefModelProvider,
                                           Provider<String> deviceIdProvider,
                                           Provider<PaymentApi> apiModuleProvider,
                                           Provider<UserData> userDataProvider,
                                           Provider<Integer> sdkVersionProvider,
                                           Provider<FingerprintAuthenticator> fingerprintHelperProvider) {
        this.prefModelProvider = prefModelProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.apiModuleProvider = apiModuleProvider;
        this.userDataProvider = userDataProvider;
        this.sdkVersionProvider = sdkVersionProvider;
        this.fingerprintHelperProvider = fingerprintHelperProvider;
    }

    /**
     * Returns Object for the raw Factory interface; createPresenter gives the same result typed.
     */
    @Override
    public Object get() {
        return newPresenter(prefModelProvider, deviceIdProvider, apiModuleProvider, userDataProvider, sdkVersionProvider, fingerprintHelperProvider);
    }

    public static SecuritySettingPresenter newPresenter(Provider<PrefsStore> prefModelProvider,
                                                        Provider<String> deviceIdProvider,
                                                        Provider<PaymentApi> apiModuleProvider,
                                                        Provider<UserData> userDataProvider,
                                                        Provider<Integer> sdkVersionProvider,
                                                        Provider<FingerprintAuthenticator> fingerprintHelperProvider) {
        // Argument order follows the presenter constructor, which takes the prefs store first.
        // Each argument has a distinct type, so a misordered call fails to compile.
        return new SecuritySettingPresenter(prefModelProvider.get(), deviceIdProvider.get(), apiModuleProvider.get(),
                userDataProvider.get(), sdkVersionProvider.get().intValue(), fingerprintHelperProvider.get());
    }

    public static SecuritySettingPresenterFactory create(Provider<PrefsStore> prefModelProvider,
                                                         Provider<String> deviceIdProvider,
                                                         Provider<PaymentApi> apiModuleProvider,
                                                         Provider<UserData> userDataProvider,
                                                         Provider<Integer> sdkVersionProvider,
                                                         Provider<FingerprintAuthenticator> fingerprintHelperProvider) {
        // Only stores the providers; none is read until get or createPresenter runs.
        return new SecuritySettingPresenterFactory(prefModelProvider, deviceIdProvider, apiModuleProvider,
                userDataProvider, sdkVersionProvider, fingerprintHelperProvider);
    }

    public SecuritySettingPresenter createPresenter() {
        return newPresenter(prefModelProvider, deviceIdProvider, apiModuleProvider, userDataProvider, sdkVersionProvider, fingerprintHelperProvider);
    }
}
