/*
 * Declares the callbacks a trade-history screen implements (the six custody-period dates, the
 * history rows and the refund records), plus a presenter type tied to that view through
 * MvpPresenter.
 */
package com.cytaro.cytaro_app.account.history;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.List;

public interface TradeHistoryContract {

    interface TradeHistoryView extends MessageView {

        /**
         * Dates arrive as ready-to-show strings, and the activity puts them into its six date
         * views in this parameter order.
         */
        void showMoneyDates(String recieveDate, String recieveEnd, String payto, String payToLater, String earlyPayToday, String payToDay);

        void showHistory(List<TradeDetail.History> history);

        void showRefunds(List<TradeDetail.CustodyRecord> refunds);
    }

    interface TradeHistoryBaseView extends MvpPresenter<TradeHistoryView> {

    }
}
