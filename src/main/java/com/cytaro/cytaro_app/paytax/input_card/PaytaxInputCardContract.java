/*
 * Defines how the card entry screen and its presenter talk: the presenter receives the card
 * details, and the view shows identity and warnings and opens the next page.
 */
package com.cytaro.cytaro_app.paytax.input_card;

import android.os.Bundle;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface PaytaxInputCardContract {
    interface InputCardView extends AsyncView {
        void openCheckPage(Bundle bundle);
        void setIdentity(String identity);
        void showComplexWarning();
        void showSimpleWarning();
    }
    interface InputCardPresenter extends MvpPresenter<InputCardView> {
        /**
         * Month and year come in as strings, and the presenter builds the expiry from them.
         */
        void submitCard(String cardNumber, String month, String year);
    }
}
