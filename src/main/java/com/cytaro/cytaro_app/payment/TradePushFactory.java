/*
 * Supplies the TradePush carried by the payment activity's launching intent to a dependency graph.
 * get asks the activity provider for the current activity, then reads the parcelable extra through
 * PaymentActivityAccess. A missing extra makes checkNotNull throw a NullPointerException with the
 * given message instead of returning null.
 */
package com.cytaro.cytaro_app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.cytaro.module.objects.TradePush;

public final class TradePushFactory implements Factory<TradePush> {

    private final Provider<PaymentMainActivity> providerOfActivity;

    public TradePushFactory(Provider<PaymentMainActivity> providerOfActivity) {

        this.providerOfActivity = providerOfActivity;
    }

    public static TradePush provideTradePush(PaymentMainActivity activity) {

        return Preconditions.checkNotNull(PaymentActivityAccess.getTradePush(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TradePush provideTradePushFromProvider(Provider<PaymentMainActivity> activity) {

        return provideTradePush(activity.get());
    }

    public static TradePushFactory create(Provider<PaymentMainActivity> activity) {

        return new TradePushFactory(activity);
    }

    @Override
    public TradePush get() {
        return provideTradePushFromProvider(providerOfActivity);
    }

}
