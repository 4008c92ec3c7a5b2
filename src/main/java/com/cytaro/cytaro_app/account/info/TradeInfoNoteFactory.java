/*
 * Dagger-style factory that supplies a String read from the screen's Bundle through
 * TradeInfoArgs.getOrderNo. Each get() fetches the bundle from its provider and reads the value
 * again.
 */
package com.cytaro.cytaro_app.account.info;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TradeInfoNoteFactory implements Factory<String> {
    private final Provider<Bundle> bundleProvider;

    public TradeInfoNoteFactory(Provider<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    public static String provideNote(Bundle bundle) {
        // No null check is applied here, so this returns whatever getOrderNo returns.
        return TradeInfoArgs.getOrderNo(bundle);
    }

    public static String provideNote(Provider<Bundle> bundleProvider) {
        return provideNote(bundleProvider.get());
    }

    public static TradeInfoNoteFactory create(Provider<Bundle> bundleProvider) {
        return new TradeInfoNoteFactory(bundleProvider);
    }

    @Override
    public String get() {
        return provideNote(bundleProvider);
    }
}
