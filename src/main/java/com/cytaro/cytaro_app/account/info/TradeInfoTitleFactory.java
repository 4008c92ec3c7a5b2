/*
 * Dagger-style factory that supplies a String read from the screen's Bundle through
 * TradeInfoArgs.getEndDate. Each get() fetches the bundle from its provider and reads the value
 * again.
 */
package com.cytaro.cytaro_app.account.info;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TradeInfoTitleFactory implements Factory<String> {
    private final Provider<Bundle> bundleProvider;

    public TradeInfoTitleFactory(Provider<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    public static String provideTitle(Bundle bundle) {
        // No null check is applied here, so this returns whatever getEndDate returns.
        return TradeInfoArgs.getEndDate(bundle);
    }

    public static String provideTitle(Provider<Bundle> bundleProvider) {
        return provideTitle(bundleProvider.get());
    }

    public static TradeInfoTitleFactory create(Provider<Bundle> bundleProvider) {
        return new TradeInfoTitleFactory(bundleProvider);
    }

    @Override
    public String get() {
        return provideTitle(bundleProvider);
    }
}
