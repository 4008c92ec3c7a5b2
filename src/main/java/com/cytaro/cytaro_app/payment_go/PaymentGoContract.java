/*
 * Pairs the payment page screen with its presenter; the view receives the fetched page body as raw
 * bytes.
 */
package com.cytaro.cytaro_app.payment_go;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface PaymentGoContract {
    interface Presenter extends MvpPresenter<View2> {
    }

    interface View2 extends AsyncView {
        void showPaymentPage(byte[] bytes);
    }
}
