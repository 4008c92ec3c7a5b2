/*
 * Assigns the presenter to the activity's package-level field, which onResume and onPause depend
 * on.
 */
package com.cytaro.cytaro_app.paytax.input_card;

public final class PaytaxInputCardInjector {
    public static void injectPresenter(PaytaxInputCardActivity target,
            PaytaxInputCardContract.InputCardPresenter presenter) {
        target.presenter = presenter;
    }
}
