/*
 * Dagger factory that supplies the tax source map to the presenter. On each get it pulls the
 * activity from its provider and reads the map from that activity's launch intent through
 * PaytaxCreditCardModule. Both static forms null-check the result, and the module already returns
 * an empty map when the extra is absent.
 */
package com.cytaro.cytaro_app.paytax.card;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

@SuppressWarnings("all")
public final class TaxSourceDataFactory implements Factory<HashMap<String, String>> {
    private final Provider<PaytaxCreditCardActivity> activityProvider;

    public TaxSourceDataFactory(Provider<PaytaxCreditCardActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public HashMap<String, String> get() {
        return provideTaxSourceData(activityProvider);
    }

    /**
     * Provider form used by get; the activity provider is queried on every call, so the intent is
     * read again each time.
     */
    public static HashMap<String, String> provideTaxSourceData(
            Provider<PaytaxCreditCardActivity> activityProvider) {
        return Preconditions.checkNotNull(
                PaytaxCreditCardModule.provideTaxSourceData(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the activity directly, for callers that already hold it.
     */
    public static HashMap<String, String> provideTaxSourceData(
            PaytaxCreditCardActivity instance) {
        return Preconditions.checkNotNull(
                PaytaxCreditCardModule.provideTaxSourceData(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TaxSourceDataFactory create(
            Provider<PaytaxCreditCardActivity> activityProvider) {
        return new TaxSourceDataFactory(activityProvider);
    }
}
