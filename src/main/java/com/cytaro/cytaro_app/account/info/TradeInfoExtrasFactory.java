/*
 * Dagger-style factory that supplies the TradeInfoActivity's argument Bundle, obtained through
 * TradeInfoArgs.getBundle from the activity given by its provider on each get().
 */
package com.cytaro.cytaro_app.account.info;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeInfoExtrasFactory implements Factory<Bundle> {
    private final Provider<TradeInfoActivity> activityProvider;

    public TradeInfoExtrasFactory(Provider<TradeInfoActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static Bundle provideExtras(TradeInfoActivity activity) {
        // A null bundle is rejected with a NullPointerException carrying this message, because the
        // provider method is not marked nullable.
        return Preconditions.checkNotNull(TradeInfoArgs.getBundle(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Bundle provideExtras(Provider<TradeInfoActivity> activityProvider) {
        return provideExtras(activityProvider.get());
    }

    public static TradeInfoExtrasFactory create(Provider<TradeInfoActivity> activityProvider) {
        return new TradeInfoExtrasFactory(activityProvider);
    }

    @Override
    public Bundle get() {
        return provideExtras(activityProvider);
    }
}
