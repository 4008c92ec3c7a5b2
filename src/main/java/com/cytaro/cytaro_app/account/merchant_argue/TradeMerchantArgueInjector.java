package com.cytaro.cytaro_app.account.merchant_argue;

public final class TradeMerchantArgueInjector {
    /**
     * Must run before onCreate, which uses the presenter.
     */
    public static void injectPresenter(TradeMerchantArgueActivity instance, TradeMerchantArgueContract.TradeMerchantArguePresenter presenter) {
        instance.presenter = presenter;
    }
}
