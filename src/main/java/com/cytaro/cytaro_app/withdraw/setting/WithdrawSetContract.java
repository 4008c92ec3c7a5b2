/*
 * Pairs the withdraw-amount view with its presenter. The activity calls submitWithdraw,
 * confirmWithdraw and selectAccount, and the presenter replies through the view's show methods.
 */
package com.cytaro.cytaro_app.withdraw.setting;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface WithdrawSetContract {
    public interface WithdrawSetView extends AsyncView{
        void showConfirmDialog(int withdrawAmount, int fee);

        void showAccountInfo(String name, String accTitle, String acc, int quota, int fee);

        void showAccountChooser(CharSequence[] list);

        void showBankAccount(String account);

        void showSuccessDialog();

        void showNoAccountDialog();
    }

    public interface WithdrawSetPresenter extends MvpPresenter<WithdrawSetContract.WithdrawSetView>{
        void submitWithdraw(int amount);

        void confirmWithdraw();

        /**
         * index is the position of the tapped row in the list last passed to showAccountChooser.
         */
        void selectAccount(int index);
    }
}
