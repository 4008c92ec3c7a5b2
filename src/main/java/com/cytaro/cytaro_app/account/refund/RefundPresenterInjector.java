package com.cytaro.cytaro_app.account.refund;

public final class RefundPresenterInjector {
    public static void injectPresenter(RefundMainActivity instance, RefundContract.Presenter presenter) {
        // Writes the package-private field directly, and must run before onCreate calls start().
        instance.presenter = presenter;
    }
}
