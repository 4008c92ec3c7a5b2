/*
 * Click listener that does nothing; PaymentActivity.onDestroy puts its single shared instance on
 * the submit button.
 */
package com.cytaro.cytaro_app.consumer.payment;

import android.view.View;

final class NoOpSubmitListener implements View.OnClickListener {
    public static final NoOpSubmitListener INSTANCE = new NoOpSubmitListener();

    NoOpSubmitListener() {
    }

    @Override
    public final void onClick(View it) {
    }
}
