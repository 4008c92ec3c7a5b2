/*
 * Defines both sides of the bank-input screen. BankView holds the calls the presenter makes into
 * the activity, and BankPresenter holds the calls the activity makes on user input.
 */
package com.cytaro.cytaro_app.paytax.input_bank;

import android.os.Bundle;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.List;

/**
 * 活期性帳戶繳稅_輸入帳戶資訊
 */
public interface InputBankContract {
    /**
     * View instances used by the Presenter to communicate with View
     */
    interface BankView extends AsyncView
    {
        /**
         * Receives the bundle of tax parameters that submit filled in.
         */
        void openCheckPage(Bundle bundle);

        void showBankSuggestions(List<String> names);
        void setIdentity(String idCode);
        void setCheckId(String idCode);
    }

    interface BankPresenter extends MvpPresenter<BankView>
    {
        void onBankCodeChanged(final CharSequence s);
        void submit(final String bankCode, final String bankAccString, final String checkId);
        void loadSourceData();
    }
}
