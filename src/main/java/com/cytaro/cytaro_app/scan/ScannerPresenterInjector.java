package com.cytaro.cytaro_app.scan;

/** Sets the scanner screen's presenter. */
public final class ScannerPresenterInjector {
    public static void injectPresenter(ScannerActivity instance, ScannerContract.ScannerPresenter presenter) {
        // This must run before ScannerActivity.onCreate, which attaches the view to this
        // presenter.
        instance.presenter = presenter;
    }
}
