package com.cytaro.cytaro_app.account.expenses_record;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.module.data.PaymentTransaction;

import java.util.List;

/**
 * The expenses record list: the view shows pages of payments and opens one's detail; the presenter
 * pages through them ten at a time.
 */
public interface ExpensesRecordContract {
    interface View2 extends AsyncView {
        void showRecords(List<PaymentTransaction> items);

        void onRecordRemoved(int position);

        void updateItemRange(int positionStart, int itemCount);

        /**
         * keys and values are parallel arrays, so values[i] pairs with keys[i] and both need the
         * same length.
         */
        void openDetail(String postData, boolean sellerRefund, String[] keys, String[] values);
    }

    interface Presenter extends MvpPresenter<View2> {
        /**
         * A true result drops the list's loading row, so no further loadMore is triggered from the
         * list.
         */
        boolean canLoadMore();

        void loadMore();

        void onRecordClicked(PaymentTransaction item);

        void refresh();
    }
}
