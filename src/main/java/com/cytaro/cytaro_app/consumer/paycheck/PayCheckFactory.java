/*
 * Dagger factory that provides the PayCheck given to PayCheckActivity, reading it from the
 * activity's intent extras through PayCheckArgs on every get().
 */
package com.cytaro.cytaro_app.consumer.paycheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaro.cytaro_app.objects.PayCheck;

import javax.inject.Provider;

public final class PayCheckFactory implements Factory<PayCheck> {
    private final Provider<PayCheckActivity> activityProvider;

    public PayCheckFactory(Provider<PayCheckActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public PayCheck get() {
        return provideInstance(this.activityProvider);
    }

    public static PayCheck provideInstance(Provider<PayCheckActivity> provider) {
        return providePayCheck(provider.get());
    }

    public static PayCheck providePayCheck(PayCheckActivity payCheckActivity) {
        // A missing parcelable becomes a NullPointerException with this message rather than a null
        // PayCheck reaching the presenter.
        return Preconditions.checkNotNull(PayCheckArgs.getPayCheck(payCheckActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PayCheckFactory create(Provider<PayCheckActivity> provider) {
        return new PayCheckFactory(provider);
    }
}
