/*
 * Supplies the registration token string for injection: get() takes the current
 * RegisterFinishedActivity from its provider and reads that activity's TOKEN extra through
 * IntentExtras. provideToken throws a NullPointerException with the given message when the extra
 * is missing, so callers never receive a null token.
 */
package com.cytaro.cytaro_app.register.registered_result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenFactory implements Factory<String> {
    private final Provider<RegisterFinishedActivity> provider;

    public static final String provideToken(RegisterFinishedActivity instance) {
        return Preconditions.checkNotNull(IntentExtras.getToken(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final String provideInstance(Provider<RegisterFinishedActivity> instance) {
        return provideToken(instance.get());
    }

    public static final TokenFactory create(Provider<RegisterFinishedActivity> instance) {
        return new TokenFactory(instance);
    }

    public TokenFactory(Provider<RegisterFinishedActivity> instance) {
        this.provider = instance;
    }

    @Override
    public String get() {
        return provideInstance(this.provider);
    }
}
