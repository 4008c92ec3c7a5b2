/*
 * Supplies the "O2O31QR" string from a PaymentActivity's launch extras through Dagger's Factory
 * interface. Each get() fetches the activity from the provider and reads the extra again, so no
 * value is cached.
 */
package com.cytaro.cytaro_app.consumer.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrCodeFactory implements Factory<String> {
    private final Provider<PaymentActivity> activityProvider;

    public QrCodeFactory(Provider<PaymentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static String provideQrCode(PaymentActivity activity) {
        // A missing code arrives as an empty string rather than an exception; checkNotNull throws
        // only if the result is null.
        return Preconditions.checkNotNull(PaymentActivityExtras.getQrCodeVal(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static String provideQrCode(Provider<PaymentActivity> activityProvider) {
        return provideQrCode(activityProvider.get());
    }

    public static QrCodeFactory create(Provider<PaymentActivity> activityProvider) {
        return new QrCodeFactory(activityProvider);
    }

    public String getQrCode() {
        return provideQrCode(this.activityProvider);
    }

    @Override
    public String get() {
        return getQrCode();
    }
}
