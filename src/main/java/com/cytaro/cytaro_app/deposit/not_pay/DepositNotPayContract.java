/*
 * Declares the view and presenter pair for a list of unpaid payment records: the presenter loads
 * them, and the view shows them and a progress state.
 */
package com.cytaro.cytaro_app.deposit.not_pay;

import com.cytaro.module.data.PaymentRecord;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface DepositNotPayContract {

    interface DepositView extends AsyncView
    {
        void showTrades(PaymentRecord[] paymentRecordArr);

        void showProgress();
    }
    interface DepositPresenter extends MvpPresenter<DepositView>
    {
        void loadTrades();
    }
}
