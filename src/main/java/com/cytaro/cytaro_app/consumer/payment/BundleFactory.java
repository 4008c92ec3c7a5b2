/*
 * Supplies the Bundle stored under "O2OWebView" in the PaymentActivity's launch extras through
 * Dagger's Factory interface. Each get() asks the provider for the activity and reads the value
 * through PaymentActivityExtras. There is no null check, so get() can return null if the intent,
 * its extras or that key is missing.
 */
package com.cytaro.cytaro_app.consumer.payment;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleFactory implements Factory<Bundle> {
    private final Provider<PaymentActivity> activityProvider;

    public BundleFactory(Provider<PaymentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static Bundle provideBundle(PaymentActivity activity) {
        return PaymentActivityExtras.getWebViewBundle(activity);
    }

    public static Bundle provideBundle(Provider<PaymentActivity> activityProvider) {
        // The activity is fetched from the provider on every call, so nothing is cached between
        // calls to get().
        return provideBundle(activityProvider.get());
    }

    public static BundleFactory create(Provider<PaymentActivity> activityProvider) {
        return new BundleFactory(activityProvider);
    }

    public Bundle getBundle() {
        return provideBundle(this.activityProvider);
    }

    @Override
    public Bundle get() {
        return getBundle();
    }
}
