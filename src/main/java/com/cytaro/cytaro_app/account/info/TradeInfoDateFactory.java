/*
 * Dagger-style factory that supplies a String read from the screen's Bundle through
 * TradeInfoArgs.getStartDate. Each get() fetches the bundle from its provider and reads the value
 * again.
 */
package com.cytaro.cytaro_app.account.info;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TradeInfoDateFactory implements Factory<String> {
    private final Provider<Bundle> bundleProvider;

    public TradeInfoDateFactory(Provider<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    public static String provideDate(Bundle bundle) {
        // No null check is applied here, unlike the extras and type factories.
        return TradeInfoArgs.getStartDate(bundle);
    }

    public static String provideDate(Provider<Bundle> bundleProvider) {
        return provideDate(bundleProvider.get());
    }

    public static TradeInfoDateFactory create(Provider<Bundle> bundleProvider) {
        return new TradeInfoDateFactory(bundleProvider);
    }

    @Override
    public String get() {
        return provideDate(bundleProvider);
    }
}
