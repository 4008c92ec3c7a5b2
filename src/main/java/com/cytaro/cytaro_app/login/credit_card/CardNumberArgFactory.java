/*
 * Dagger factory that supplies the card-number String for VerifyCreditCard2Activity's graph. It
 * reads the value from the activity's launching intent through VerifyCreditCard2Args. Both get()
 * and the static helpers go through provideCardNumber, which rejects a null result.
 */
package com.cytaro.cytaro_app.login.credit_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardNumberArgFactory implements Factory<String> {
    private final Provider<VerifyCreditCard2Activity> activityProvider;

    public CardNumberArgFactory(Provider<VerifyCreditCard2Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static String provideCardNumber(VerifyCreditCard2Activity activity) {
        // getCardNumber returns an empty string when no extra is present, so a missing value
        // reaches consumers as "" rather than failing this check.
        return Preconditions.checkNotNull(VerifyCreditCard2Args.getCardNumber(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static String provideFromProvider(Provider<VerifyCreditCard2Activity> activityProvider) {
        // The activity is fetched from the provider on each call, so every get() re-reads the
        // intent.
        return provideCardNumber(activityProvider.get());
    }

    public static CardNumberArgFactory create(Provider<VerifyCreditCard2Activity> activityProvider) {
        return new CardNumberArgFactory(activityProvider);
    }

    @Override
    public String get() {
        return provideFromProvider(this.activityProvider);
    }
}
