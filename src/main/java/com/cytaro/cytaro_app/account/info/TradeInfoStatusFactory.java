/*
 * Dagger-style factory that supplies a String read from the screen's Bundle through
 * TradeInfoArgs.getPeriodTime. Each get() fetches the bundle from its provider and reads the value
 * again.
 */
package com.cytaro.cytaro_app.account.info;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TradeInfoStatusFactory implements Factory<String> {
    private final Provider<Bundle> bundleProvider;

    public TradeInfoStatusFactory(Provider<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    public static String provideStatus(Bundle bundle) {
        // No null check is applied here, so this returns whatever getPeriodTime returns.
        return TradeInfoArgs.getPeriodTime(bundle);
    }

    public static String provideStatus(Provider<Bundle> bundleProvider) {
        return provideStatus(bundleProvider.get());
    }

    public static TradeInfoStatusFactory create(Provider<Bundle> bundleProvider) {
        return new TradeInfoStatusFactory(bundleProvider);
    }

    @Override
    public String get() {
        return provideStatus(bundleProvider);
    }
}
