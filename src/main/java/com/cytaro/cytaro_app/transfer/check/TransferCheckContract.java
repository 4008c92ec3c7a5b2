/*
 * Pairs the confirmation screen's display callbacks with the presenter's single transfer action.
 */
package com.cytaro.cytaro_app.transfer.check;

import com.cytaro.module.objects.TransferInfo;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface TransferCheckContract {

    //Abstracts the UI Contract
    interface TransferCheckView extends AsyncView {
        void showTransferInfo(TransferInfo data);

        void showSuccessDialog();

        void showFailureDialog();

    }

    //Abstracts Data Provider Contract
    interface TransferCheckPresenter extends MvpPresenter<TransferCheckView> {

        /**
         * Results come back through the view's showSuccessDialog or showFailureDialog.
         */
        void transfer();
    }
}
