/*
 * Holds one trade detail and pushes its histories, custody records and payment fields into an
 * attached view. Attaching a view calls release() at once, and release() renders only while a view
 * is attached. detachView clears the view, so later release() calls do nothing. The detail
 * survives recreation by being written to a Bundle and read back under the same key.
 */
package com.cytaro.cytaro_app.account.history;

import android.os.Bundle;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;

public class TradeDetailPresenter extends BasePresenter implements TradeHistoryContract.TradeHistoryBaseView {
    private TradeDetail tradeDetail;
    private TradeHistoryContract.TradeHistoryView view;

    TradeDetailPresenter(TradeDetail tradeDetail, UserData data) {
        super(data);
        this.tradeDetail = tradeDetail;
    }

    @Override
    public Bundle saveState(Bundle state) {
        // This key must match the one read in restoreState, and the parent's state is added after
        // this entry.
        state.putParcelable("TRADE_DETAIL", tradeDetail);
        return super.saveState(state);
    }

    public String getTradeNo() {
        // Returns the item description of the held detail.
        return tradeDetail.getItemDesc();
    }

    @Override
    public void attachView(TradeHistoryContract.TradeHistoryView view) {
        this.view = view;
        // Renders right away, so a newly attached view shows the held detail without a separate
        // call.
        release();
    }

    @Override
    public void release() {
        // With no view attached, nothing is pushed and the held detail is left as is.
        if (view != null) {
            view.showHistory(tradeDetail.getHistories());
            view.showRefunds(tradeDetail.getCustodyRecords());
            view.showMoneyDates(tradeDetail.getInvoiceNo(),
                    tradeDetail.getCarrierNo(),
                    tradeDetail.getPayerName(),
                    tradeDetail.getPayerEmail(),
                    tradeDetail.getLotteryNo(),
                    tradeDetail.getReceiverAddress());
        }
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        // Replaces the detail given to the constructor with the one saved by saveState.
        tradeDetail = state.getParcelable("TRADE_DETAIL");
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
