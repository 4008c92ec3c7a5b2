package com.cytaro.cytaro_app.consumer.to_merchant_result;

/**
 * Sets the presenter field of the result screen.
 */
public final class ActivityInjector {
    /**
     * Must run before onResume, which dereferences the field.
     */
    public static void injectPresenter(ToMerchantResultActivity activity, ToMerchantResultContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
