/*
 * Pairs the trade-list screen's view callbacks with its presenter operations, so the activity and
 * the presenter talk only through these two interfaces.
 */
package com.cytaro.cytaro_app.account.info;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.List;

public interface TradeInfoContract {
    interface View2 extends AsyncView {
        /**
         * current is the row where new items start, and total is how many were added, as used for
         * adapter notifications.
         */
        void setPageInfo(int current, int total);

        void openDetail(TradeDetail data, TradeRecord record, TradeFrom info);

        void showRecords(List<TradeRecord> list);

        @Override
        void showToast(String errMsg);

        void setLoadingMore(boolean b);

        void showProgress();

        void hideProgress2();
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadTrades();
        /**
         * url receives the record's fee string from the activity's click handler.
         */
        void openRecord(String url, TradeRecord record);
        void unbindView();
    }
}
