/*
 * Declares the payment check view and presenter. The presenter runs a countdown and sends confirm,
 * cancel or expire updates for an order; the view shows the check and the remaining time.
 */
package com.cytaro.cytaro_app.consumer.paycheck;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.objects.PayCheck;

public interface PayCheckContract {

    interface View2 extends AsyncView {
        void showPayCheck(PayCheck payCheck);

        void showProgress();

        void showCountdown(String timeLeft);
    }

    interface Presenter extends MvpPresenter<View2> {
        void startCountdown();

        void cancelPayment(String orderNo, String payStatus);

        void confirmPayment(String orderNo, String payStatus);

        /**
         * Re-declared from MvpPresenter so the contract states it explicitly.
         */
        @Override
        void detachView();

        void expirePayment(String orderNo, String payStatus);
    }
}
