/*
 * Builds a VerifyData as a dagger Factory from a token Provider. Each get() pulls a token, hands
 * it to VerifyModule.provideVerifyData and rejects a null result with a NullPointerException.
 */
package com.cytaro.cytaro_app.verify;

import javax.inject.Provider;

public final class VerifyDataFactory implements dagger.internal.Factory {

    private final Provider<String> tokenProvider;

    public VerifyDataFactory(Provider<String> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public VerifyData getVerifyData() {
        return provideInstance(tokenProvider);
    }

    @Override
    public Object get() {
        return getVerifyData();
    }

    public static VerifyData provideVerifyData(String token) {
        return dagger.internal.Preconditions.checkNotNull(VerifyModule.provideVerifyData(token), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call pulls a fresh token and builds a new VerifyData. The module sets data and token to
     * that value and leaves email and phone empty.
     */
    public static VerifyData provideInstance(Provider<String> tokenProvider) {
        return provideVerifyData(tokenProvider.get());
    }

    public static VerifyDataFactory create(Provider<String> tokenProvider) {
        return new VerifyDataFactory(tokenProvider);
    }
}
