/*
 * Pairs the transfer view, which shows a date plus received and paid amounts, with a presenter
 * that loads them.
 */
package com.cytaro.cytaro_app.transfer;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface TransferContract {

    public interface TransferView extends AsyncView {

        void showTransferAmounts(String date,String income, String pay);

    }

    public interface TransferPresenter extends MvpPresenter<TransferView> {

        void loadData();

    }
}
