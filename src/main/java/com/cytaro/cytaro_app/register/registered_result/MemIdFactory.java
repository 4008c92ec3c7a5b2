/*
 * Supplies the member id string for injection: get() takes the current RegisterFinishedActivity
 * from its provider and reads that activity's MEM_ID extra through IntentExtras. provideMemId
 * throws a NullPointerException with the given message instead of returning null when the extra is
 * missing, so callers never receive a null member id.
 */
package com.cytaro.cytaro_app.register.registered_result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemIdFactory implements Factory<String> {
    private final Provider<RegisterFinishedActivity> provider;

    public static final String provideMemId(RegisterFinishedActivity instance) {
        return Preconditions.checkNotNull(IntentExtras.getMemId(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final String provideInstance(Provider<RegisterFinishedActivity> instance) {
        return provideMemId(instance.get());
    }

    public static final MemIdFactory create(Provider<RegisterFinishedActivity> instance) {
        return new MemIdFactory(instance);
    }

    public MemIdFactory(Provider<RegisterFinishedActivity> instance) {
        this.provider = instance;
    }

    @Override
    public String get() {
        return provideInstance(this.provider);
    }
}
