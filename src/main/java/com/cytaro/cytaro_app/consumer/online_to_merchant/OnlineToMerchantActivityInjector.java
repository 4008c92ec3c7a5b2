/*
 * Writes the given presenter into the activity's mPresenter field, injecting it from outside the
 * activity.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant;

public final class OnlineToMerchantActivityInjector {
    public static void injectPresenter(OnlineToMerchantActivity instance, OnlineToMerchantContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
}
