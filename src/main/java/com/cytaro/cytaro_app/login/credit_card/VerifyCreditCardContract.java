/*
 * Declares the view and presenter pair for card verification. verify takes the entered number,
 * check code, expiry month, expiry year and the agreement flag. The view reports each kind of
 * failure through its own method.
 */
package com.cytaro.cytaro_app.login.credit_card;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface VerifyCreditCardContract {
    interface VerifyCreditCardView extends AsyncView {
        void showCardWarning(String message);

        void showCardRetryWarning(String message);

        void showInvalidCard(String message);

        void showNetworkError(String message);
    }

    interface VerifyCreditCardPresenter extends MvpPresenter<VerifyCreditCardView> {
        void verify(String cardNumber, String checkCode, String month, String year, boolean agreed);
    }
}
