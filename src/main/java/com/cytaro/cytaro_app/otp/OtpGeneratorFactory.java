package com.cytaro.cytaro_app.otp;

import a.b.c_2;

import javax.a.a_2;

/**
 * Dagger-style factory that builds an OtpGenerator from a provided device id string.
 */
public final class OtpGeneratorFactory implements c_2 {
    private final a_2<String> provider;

    public OtpGenerator get() {
        return newInstance(this.provider);
    }

    @Override
    public Object b() {
        return get();
    }

    public OtpGeneratorFactory(a_2<String> provider) {
        this.provider = provider;
    }

    public static OtpGeneratorFactory create(a_2<String> provider) {
        return new OtpGeneratorFactory(provider);
    }

    public static OtpGenerator newInstance(a_2<String> provider) {
        // Each call creates a new generator and starts a new handler thread.
        return new OtpGenerator(provider.b());
    }
}
