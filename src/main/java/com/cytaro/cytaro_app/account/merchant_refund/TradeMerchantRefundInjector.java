package com.cytaro.cytaro_app.account.merchant_refund;

public final class TradeMerchantRefundInjector {
    /**
     * Must run before onCreate, which uses the presenter.
     */
    public static void injectPresenter(TradeMerchantRefundActivity instance, TradeMerchantRefundContract.TradeMerchantRefundPresenter presenter) {
        instance.presenter = presenter;
    }
}
