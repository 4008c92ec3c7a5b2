/*
 * Pairs a screen that loads records by period, shows and hides progress, and handles
 * swipe-to-refresh and messages with a presenter whose release belongs to the state callbacks.
 */
package com.cytaro.cytaro_app.account.new_record;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.MessageView;

public interface TradeRecordContract {

    interface View extends SwipeRefreshLayout.OnRefreshListener, MessageView {

        void loadRecords(String period);

        void showProgress();

        void hideProgress();

        void setupView();
    }

    interface Presenter extends StatefulCallbacks {
        @Override
        void release();
    }
}
