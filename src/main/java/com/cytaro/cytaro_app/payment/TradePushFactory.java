package com.cytaro.cytaro_app.payment;

import a.b.i;

import com.cytaro.module.objects.TradePush;

/**
 * Provides the activity's TradePush through the given activity provider.
 */
public final class TradePushFactory implements a.b.c_2 {

    private final javax.a.a_2<PaymentMainActivity> providerOfActivity;

    public TradePushFactory(javax.a.a_2<PaymentMainActivity> providerOfActivity) {

        this.providerOfActivity = providerOfActivity;
    }

    public static TradePush provideTradePush(PaymentMainActivity activity) {

        // A null extra is rejected here with this message rather than passed on to consumers.
        return i.a(PaymentActivityAccess.getTradePush(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TradePush provideTradePushFromProvider(javax.a.a_2<PaymentMainActivity> activity) {

        return provideTradePush(activity.b());
    }

    public static TradePushFactory create(javax.a.a_2<PaymentMainActivity> activity) {

        return new TradePushFactory(activity);
    }

    /**
     * Reads the extra again through the provider on every call; nothing is cached.
     */
    public TradePush get() {
        return provideTradePushFromProvider(providerOfActivity);
    }

    @Override
    public Object b() {
        return get();
    }
}
