/*
 * Declares the two sides of the payment screen: the View shows transfer info, the fee with two
 * balances, the chosen type and loading state, and the Presenter takes the type choice, amount
 * checks and the raw transfer form strings.
 */
package com.cytaro.cytaro_app.transfer.payment;

import com.cytaro.module.objects.TransferInfo;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface PaymentContract {
    interface View extends AsyncView {
        void showTransferInfo(TransferInfo transferInfo);
        void showFee(TransferInfo transferInfo, int receivableBalance, int depositBalance);
        void showType(TransferType transferType);
        void showLoading();
        void hideLoading();
        void showTypeRequired();
    }

    interface Presenter extends MvpPresenter<View> {
        void setType(TransferType transferType);
        boolean isAmountAllowed(int amount);
        void submitTransfer(String amount, String memberName,
                            String eaccountType, String eaccount);
    }
}
