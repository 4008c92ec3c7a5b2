/*
 * Loads MyCard items from the local SQLite store for the attached view and starts purchases
 * through the payment API. attachView shows cached items or queries the database. purchaseItem
 * queries trade info and, when merchant and trade data both come back, asks the view to open the
 * payment screen. The view may be detached at any time, so each callback re-reads the field and
 * skips a null view.
 */
package com.cytaro.cytaro_app.mycard.stored;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.MPG02Credit;
import com.cytaro.module.data.MPG02MerInfo;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.module.data.MerchantQueryResult;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.MyCardItem2;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;

public final class MyCardStorePresenter extends BasePresenter implements MyCardStoreContract.Presenter {

    /**
     * Cache of the last loaded items; an empty array counts as not loaded, so attachView queries
     * again.
     */
    private MyCardItem2[] items;
    private MyCardStoreContract.View view;
    private final UserData userData;
    private final PaymentApi apiModule;
    private final SQLite database;

    @Override
    public void purchaseItem(final MyCardItem2 item) {
        MyCardStoreContract.View currentView = this.view;
        if (currentView != null) {
            currentView.showProgress();
        }

        // The handler is given the view attached at call time, while the success callback reads
        // the current view field.
        this.apiModule.queryTradeInfo("Store", this.userData.getMemId(), item.getCode(), 1, (ApiCallback) (new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {

            @Override
            public void onSuccess(MerchantQueryResult data) {
                MyCardStoreContract.View resultView = MyCardStorePresenter.this.view;
                if (resultView != null) {
                    resultView.refreshData();
                }

                // Both merchant and trade info are required; a missing credit array is replaced by
                // an empty one, so the view never receives null.
                if (data.getMerInfo() != null && data.getTradeInfo() != null) {
                    resultView = MyCardStorePresenter.this.view;
                    if (resultView != null) {
                        String name = item.getName();
                        MPG02MerInfo merInfo = data.getMerInfo();
                        MPG02TradeInfo tradeInfo = data.getTradeInfo();
                        MPG02Credit[] credits = data.getCreditInfoArray();
                        resultView.openPaymentScreen(name, merInfo, tradeInfo, credits != null ? credits : new MPG02Credit[0]);
                    }
                } else {
                    resultView = MyCardStorePresenter.this.view;
                    if (resultView != null) {
                        // Shown when either info part is missing; the text reports a connection
                        // failure and asks the user to retry later.
                        resultView.showMessage("連線失敗，請稍候再試。");
                    }
                }
            }
        }));
    }

    @Override
    public void attachView(MyCardStoreContract.View view) {
        this.view = view;

        MyCardStoreContract.View currentView = this.view;
        if (currentView != null) {
            currentView.showProgress();
        }

        // Reuse the cached items when they were already loaded
        if (this.items != null && this.items.length != 0) {
            // Example: after a first load of three items, re-attaching hides progress at once and
            // shows those three without a database query.
            currentView = this.view;
            if (currentView != null) {
                currentView.hideProgress();
            }

            currentView = this.view;
            if (currentView != null) {
                currentView.showItems(this.items);
            }

            return;
        }

        this.loadItems();
    }

    private void loadItems() {
        this.database.getMyCardItemArray((DbCallback.Callback) (new DbCallback2() {
            @Override
            public void onMyCardItems(MyCardItem2[] array) {
                MyCardStorePresenter.this.items = array;

                MyCardStoreContract.View currentView = MyCardStorePresenter.this.view;
                if (currentView != null) {
                    currentView.showItems(array);
                }

                // With an empty array the list is cleared but the progress overlay is left
                // visible.
                if (array.length != 0) {
                    currentView = MyCardStorePresenter.this.view;
                    if (currentView != null) {
                        currentView.hideProgress();
                    }
                }
            }
        }));
    }

    @Override
    public void detachView() {
        // Later callbacks then see null and skip updating the view.
        this.view = (MyCardStoreContract.View) null;
    }

    /**
     * The same UserData goes to the base class and to the field that supplies the member id in
     * purchaseItem.
     */
    public MyCardStorePresenter(UserData mUserData, PaymentApi mApiModule, SQLite mSQLite) {
        super(mUserData);
        this.userData = mUserData;
        this.apiModule = mApiModule;
        this.database = mSQLite;
    }
}
