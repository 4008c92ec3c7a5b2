/*
 * Exposes a payment activity as its view interface and reads the TradePush parcelable stored in
 * its launching intent under TradePush.TAG.
 */
package com.cytaro.cytaro_app.payment;

import com.cytaro.module.objects.TradePush;

public abstract class PaymentActivityAccess {

    public static PaymentContract.PaymentView asPaymentView(PaymentMainActivity activity) {

        return activity;
    }

    public static TradePush getTradePush(PaymentMainActivity activity) {

        return activity.getIntent().getParcelableExtra(TradePush.TAG);
    }
}
