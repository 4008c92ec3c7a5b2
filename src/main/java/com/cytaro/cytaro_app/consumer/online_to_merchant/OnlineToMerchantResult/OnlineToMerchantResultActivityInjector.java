/*
 * Assigns the supplied presenter to the result activity's mPresenter field, injecting it from
 * outside that class.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult;

public final class OnlineToMerchantResultActivityInjector {
    public static void injectPresenter(OnlineToMerchantResultActivity instance, OnlineToMerchantResultContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
}
