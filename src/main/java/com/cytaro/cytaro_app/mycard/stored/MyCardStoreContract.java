/*
 * Contract between the MyCard store screen and its presenter: the view shows items, progress and
 * the payment screen, and the presenter, attached to that view, handles buying an item.
 */
package com.cytaro.cytaro_app.mycard.stored;

import com.cytaro.module.data.MPG02Credit;
import com.cytaro.module.data.MPG02MerInfo;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.db.MyCardItem2;

public interface MyCardStoreContract {
    interface View extends AsyncView {
        void openPaymentScreen(String name, MPG02MerInfo merchantInfo, MPG02TradeInfo tradeInfo, MPG02Credit[] creditArray);

        void showItems(MyCardItem2[] items);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends MvpPresenter<MyCardStoreContract.View> {
        /**
         * Starts the trade query for one item.
         */
        void purchaseItem(MyCardItem2 item);
    }
}
