/*
 * Declares the view and presenter roles for a paged list of trade records. The presenter takes a
 * trade type and a store id, loads the first and later pages, and handles row clicks. The view
 * shows the list, reports inserted ranges, switches loading on and off, and opens a trade's detail
 * or a payment status dialog.
 */
package com.cytaro.cytaro_app.account.new_record.fragments;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.adapter2.Refreshable;

import java.util.List;

public interface TradeRecordContract {

    interface TradeRecordView extends Refreshable, AsyncView {
        void showTradeDetail(TradeDetail tradeDetail, TradeRecord record, TradeFrom tradeFrom);

        void showPaymentStatus(String description, String remark);

        void showRecords(List<TradeRecord> records);

        /**
         * startPositionStart is the list index of the first new row. size can be 0 when only the
         * trailing marker changed.
         */
        void onRecordsInserted(int startPositionStart, int size);

        void showLoading();

        void hideLoading();
    }


    interface TradeRecordPresenter extends MvpPresenter<TradeRecordView> {
        void setTradeType(TradeFrom tradeFrom);

        void setStoreId(String storeId);

        void onTradeClick(String tradeNO, TradeRecord record);

        void loadFirstPage();

        void loadNextRecords();
    }
}
