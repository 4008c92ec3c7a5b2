/*
 * Click listener that does nothing; PaymentActivity.onDestroy puts its single shared instance on
 * the back arrow.
 */
package com.cytaro.cytaro_app.consumer.payment;

import android.view.View;

final class NoOpBackListener implements View.OnClickListener {
    public static final NoOpBackListener INSTANCE = new NoOpBackListener();

    NoOpBackListener() {
    }

    @Override
    public final void onClick(View it) {
    }
}
