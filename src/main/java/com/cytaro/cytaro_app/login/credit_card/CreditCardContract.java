/*
 * Pairs the basic verification view, which adds four result callbacks to AsyncView, with a
 * presenter bound to that view that adds verifyCard.
 */
package com.cytaro.cytaro_app.login.credit_card;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * 信用卡認證
 */
public interface CreditCardContract {
    interface View2 extends AsyncView {
        void showCardInfo(String message);

        void showError(String error);

        void onVerifySucceeded();

        void onConfigLoadFailed();
    }

    interface Presenter extends MvpPresenter<View2> {
        void verifyCard(String cardNo, String check,
                        String month, String year);
    }
}
