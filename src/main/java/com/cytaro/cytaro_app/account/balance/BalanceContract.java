/*
 * Defines the MVP contract for the balance lists. The presenter loads data and hands records to
 * the view through showItems. It reports newly appended ranges through onItemRangeChanged.
 */
package com.cytaro.cytaro_app.account.balance;

import com.cytaro.module.data.TradeProcessRecord;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.adapter2.Refreshable;

import java.util.List;

public interface BalanceContract {

    /**
     * View of list fragment
     */
    interface BalanceView extends Refreshable, AsyncView {

        void showItems(List<TradeProcessRecord> list);

        void onItemRangeChanged(int positionStart, int itemCount);
    }

    /**
     * Presenter of list fragment
     */
    interface BalancePresenter extends MvpPresenter<BalanceContract.BalanceView> {
        void refresh();
        void reload();
    }
}
