/*
 * Declares both sides of the bank screen: the presenter takes search text and the chosen bank,
 * while the view shows bank names and opens card input.
 */
package com.cytaro.cytaro_app.paytax.card;

import android.os.Bundle;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.List;

public interface PaytaxCreditCardContract {
    interface Presenter extends MvpPresenter<View2> {
        void onSearchTextChanged(CharSequence charSequence);
        void search(String bank);
    }

    interface View2 extends AsyncView {
        void showBanks(List<String> bankList);
        void openInputCard(Bundle bundle);
    }
}
