/*
 * Declares the MVP contract for the trade search screen. The presenter receives the trade type,
 * the date range, trade-number searches, paging requests and item clicks. View2 receives progress
 * states, the record list, insert notifications for appended rows, and the detail of a chosen
 * trade.
 */
package com.cytaro.cytaro_app.account.new_search;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.account.info.TradeFrom;

import java.util.List;

public interface TradeSearchContract {

    interface Presenter extends MvpPresenter<View2> {
        void setTradeType(TradeFrom type);
        void loadFirstPage();
        void setStartDate(String startDate);
        void setEndDate(String endDate);
        void loadNextPage();
        void clearSearch();
        void searchByTradeNo(String tradeNo);

        void onItemClick(String no, TradeRecord record);
    }

    interface View2 extends AsyncView {
        void showProgress();
        void showRefreshing();
        void showTradeDetail(TradeDetail detail, TradeRecord record, TradeFrom type);
        void showRecords(List<TradeRecord> records);
        /**
         * Positions index the list that was last passed to showRecords, after the new rows have
         * been added to it.
         */
        void notifyItemRangeInserted(int positionStart, int itemCount);
        void clearRecords();
        void hideFooter();
    }
}
