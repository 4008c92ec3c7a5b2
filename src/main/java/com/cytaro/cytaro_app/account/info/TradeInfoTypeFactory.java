/*
 * Dagger-style factory that supplies the TradeFrom value read from the screen's Bundle through
 * TradeInfoArgs.getTradeFrom. Each get() fetches the bundle from its provider and reads the value
 * again.
 */
package com.cytaro.cytaro_app.account.info;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeInfoTypeFactory implements Factory<TradeFrom> {
    private final Provider<Bundle> bundleProvider;

    public TradeInfoTypeFactory(Provider<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    public static TradeFrom provideType(Bundle bundle) {
        // A missing source kind is rejected with a NullPointerException carrying this message,
        // instead of being passed on as null.
        return Preconditions.checkNotNull(TradeInfoArgs.getTradeFrom(bundle), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TradeFrom provideType(Provider<Bundle> bundleProvider) {
        return provideType(bundleProvider.get());
    }

    public static TradeInfoTypeFactory create(Provider<Bundle> bundleProvider) {
        return new TradeInfoTypeFactory(bundleProvider);
    }

    @Override
    public TradeFrom get() {
        return provideType(bundleProvider);
    }
}
