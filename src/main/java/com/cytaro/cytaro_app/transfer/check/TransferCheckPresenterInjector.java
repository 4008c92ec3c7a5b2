/*
 * Assigns the presenter straight into the activity's public presenter field, which onResume and
 * onPause rely on.
 */
package com.cytaro.cytaro_app.transfer.check;

public final class TransferCheckPresenterInjector {

    public static void injectPresenter(TransferCheckActivity activity,TransferCheckContract.TransferCheckPresenter presenter) {
        activity.presenter = presenter;
    }

}
