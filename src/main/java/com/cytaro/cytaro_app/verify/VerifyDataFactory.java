package com.cytaro.cytaro_app.verify;

import javax.a.a_2;

/**
 * The VerifyData is built from the token provider on every request, so each call gives a separate
 * instance.
 */
public final class VerifyDataFactory implements a.b.c_2 {

    private final a_2<String> tokenProvider;

    public VerifyDataFactory(a_2<String> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public VerifyData getVerifyData() {
        return provideInstance(tokenProvider);
    }

    @Override
    public Object b() {
        return getVerifyData();
    }

    public static VerifyData provideVerifyData(String token) {
        return a.b.i.a(VerifyModule.provideVerifyData(token), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VerifyData provideInstance(a_2<String> tokenProvider) {
        return provideVerifyData(tokenProvider.b());
    }

    public static VerifyDataFactory create(a_2<String> tokenProvider) {
        return new VerifyDataFactory(tokenProvider);
    }
}
