/*
 * Dagger factory that builds an OtpGenerator from an injected String provider, reading the
 * provider again for every instance it creates.
 */
package com.cytaro.cytaro_app.otp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpGeneratorFactory implements Factory<OtpGenerator> {
    private final Provider<String> provider;

    public OtpGenerator get() {
        return newInstance(this.provider);
    }

    public OtpGeneratorFactory(Provider<String> provider) {
        this.provider = provider;
    }

    public static OtpGeneratorFactory create(Provider<String> provider) {
        return new OtpGeneratorFactory(provider);
    }

    /**
     * Each call starts a new background thread inside the OtpGenerator constructor.
     */
    public static OtpGenerator newInstance(Provider<String> provider) {
        return new OtpGenerator(provider.get());
    }
}
