/*
 * Click listener that does nothing; PaymentActivity.onDestroy puts its single shared instance on
 * the payment-tool area.
 */
package com.cytaro.cytaro_app.consumer.payment;

import android.view.View;

final class NoOpPaymentListener implements View.OnClickListener {
    public static final NoOpPaymentListener INSTANCE = new NoOpPaymentListener();

    NoOpPaymentListener() {
    }

    @Override
    public final void onClick(View it) {
    }
}
