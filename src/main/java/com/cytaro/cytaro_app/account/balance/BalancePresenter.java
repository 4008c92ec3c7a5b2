/*
 * Loads a user's trade records from the payment API one page at a time and builds the list the
 * balance view shows. A month header is inserted whenever the month changes, and the list ends
 * with a LOADING or FOOT row. Subclasses choose RECEIVE or DEPOSIT through getType, which selects
 * the query. attachView requests the first window when the list is empty, refresh requests the
 * next ten records, and reload resets everything and starts over. Responses go to the inner
 * PageLoader, which changes the shared items list and notifies whichever view is attached at that
 * moment.
 */
package com.cytaro.cytaro_app.account.balance;

import android.os.Bundle;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.TradeProcessRecord;
import com.cytaro.module.objects.ListItemType;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.account.balance.BalanceContract.BalanceView;
import com.cytaro.cytaro_app.account.balance.injection.BalanceViewContract;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

abstract public class BalancePresenter
extends BasePresenter
implements BalanceViewContract.BalanceViewPresenterContract
{

    /**
     * Sets the second argument of every trade-record query: 1 for RECEIVE, 2 for DEPOSIT.
     */
    abstract public TransactionType getType();
 
    private BalanceView view;
    private final UserData userData;
    private final PaymentApi apiModule;

    public BalancePresenter(UserData mUserData, PaymentApi mApiModule) {
        super(mUserData);

        this.userData = mUserData;
        this.apiModule = mApiModule;
        this.pager = new PageLoader(this.view);
    }

    /**
     * Rows handed to the view: DATE headers, trade records and a trailing LOADING or FOOT row.
     * PageLoader appends to this list, reset clears it, and this same list object is what
     * showItems receives.
     */
    private ArrayList<TradeProcessRecord> items = new ArrayList<>();

    /**
     * Callback that appends each page to items. page counts the records received so far. firstPage
     * chooses between a full showItems and a range update. lastDateText carries the last month
     * header across pages, so a month split over two pages gets only one header.
     */
    public final class PageLoader extends ApiResponseHandler {
        private boolean firstPage = true;
        private final SimpleDateFormat dateTimeFormat;
        private final SimpleDateFormat monthFormat;

        private String lastDateText;
        /**
         * Drives the next request window: after a first full page of 10, refresh asks for records
         * 11 to 20.
         */
        private int page;

        @Override
        public void onSuccess(TradeProcessRecord[] array) {
            BalanceView view = BalancePresenter.this.view;
            if (view != null) {
                view.refreshData();
            }

            // An empty page leaves items, page and firstPage untouched, so any trailing LOADING
            // row stays in place.
            if (array.length != 0) {
                int oldSize = items.size();

                // 移除上一次的loadingMore
                if (items.size() > 0) {
                    TradeProcessRecord lastItem = items.get(items.size() - 1);
                    if (ListItemType.LOADING == lastItem.getTypeAdapter()) {
                        items.remove(lastItem);
                    }
                }

                int newSize = 0;
                String dateText;
                TradeProcessRecord dateEntity;
                for (TradeProcessRecord tradeRecord : array) {
                    Date date = new Date();
                    // If createDatetime fails to parse, date keeps the current time, so the record
                    // falls under the current month's header.
                    try {
                        date = this.dateTimeFormat.parse(tradeRecord.getCreateDatetime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // 月份改變時插入日期標題
                    dateText = this.monthFormat.format(date);
                    // lastDateText is empty after construction or reset, so the first record
                    // always gets a header. It is not cleared between pages.
                    if (!dateText.equals(this.lastDateText)) {
                        ++newSize;
                        dateEntity = new TradeProcessRecord(dateText, null, null, null, null, 30, null);
                        dateEntity.setTypeAdapter(ListItemType.DATE);
                        items.add(dateEntity);
                        lastDateText = dateText;
                    }

                    items.add(tradeRecord);
                }

                // A full page of 10, matching the request window, adds a LOADING row because more
                // may follow; a shorter page closes the list with FOOT.
                if (array.length == 10) {
                    dateEntity = new TradeProcessRecord(null, null, null, null, null, 31, null);
                    dateEntity.setTypeAdapter(ListItemType.LOADING);
                } else {
                    dateEntity = new TradeProcessRecord(null, null, null, null, null, 31, null);
                    dateEntity.setTypeAdapter(ListItemType.FOOT);
                }

                items.add(dateEntity);
                // page is assigned rather than added to here because reset sets it to zero.
                if (this.firstPage) {
                    view = BalancePresenter.this.view;
                    if (view != null) {
                        view.showItems(items);
                    }

                    this.page = array.length;
                    this.firstPage = false;
                } else {
                    view = BalancePresenter.this.view;
                    if (view != null) {
                        // The count covers the new records, the headers and one closing row, less
                        // the removed LOADING row whose slot the view refreshes. For example, 10
                        // records spanning two months after a LOADING row give 10 + 2 + 1 - 1 = 12.
                        view.onItemRangeChanged(oldSize, items.size() - oldSize);
                    }

                    this.page += array.length;
                }
            }

        }

        @Override
        public void onFailure(ApiResponse response) {
            BalanceView view = BalancePresenter.this.view;
            if (view != null) {
                view.refreshData();
            }

            String status = response.getStatus();
            // Only this status closes the list: the trailing LOADING row is replaced by FOOT and
            // page advances by one. Any other failure shows the response message and leaves items
            // unchanged.
            if ("MOD10002".equals(status)) {
                if (items.size() > 0) {
                    TradeProcessRecord lastItem = items.get(items.size() - 1);
                    if (lastItem.getTypeAdapter() == ListItemType.LOADING) {
                        items.remove(lastItem);
                    }
                }

                TradeProcessRecord footer = new TradeProcessRecord(null, null, null, null, null, 31, null);
                footer.setTypeAdapter(ListItemType.FOOT);
                items.add(footer);
                ++this.page;
                view = BalancePresenter.this.view;
                if (view != null) {
                    view.onItemRangeChanged(items.size(), 0);
                }

                if (this.firstPage) {
                    view = BalancePresenter.this.view;
                    if (view != null) {
                        view.showItems(items);
                    }

                    this.firstPage = false;
                } else {
                    view = BalancePresenter.this.view;
                    if (view != null) {
                        view.onItemRangeChanged(items.size(), 0);
                    }
                }
            } else {
                view = BalancePresenter.this.view;
                if (view != null) {
                    view.showMessage(response.getMessage());
                }
            }

        }

        /**
         * Also pushes the now-empty list to any attached view; a new first-page query must follow,
         * as reload does through attachView.
         */
        public final void reset() {
            this.firstPage = true;
            this.lastDateText = "";
            this.page = 0;
            items.clear();
            BalanceView view = BalancePresenter.this.view;
            if (view != null) {
                view.showItems(items);
            }

        }

        public final int getPage() {
            return this.page;
        }

        public PageLoader(BalanceView view) {
            super((AsyncView) view, 0, null, 6, null);
            this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
            this.monthFormat = new SimpleDateFormat("yyyy年 MM月", Locale.TAIWAN);
            this.lastDateText = "";
        }
    }

    private PageLoader pager;


    @Override
    public Bundle saveState(Bundle bundle) {
        // Only the token is written here; items and paging state are not stored by this method.
        bundle.putString("TOKEN", this.userData.getToken());

        return super.saveState(bundle);
    }

    @Override
    public void refresh() {
        TransactionType type = getType();
        // Requests page+1 through page+10: with 23 records loaded, that is 24 to 33.
        switch (type) {
            case RECEIVE:
                this.apiModule.queryTradeRecords(this.userData.getToken(), 1, 3, "", "", pager.getPage() + 1, pager.getPage() + 10, "", (ApiCallback) this.pager);
                break;

            case DEPOSIT:
                this.apiModule.queryTradeRecords(this.userData.getToken(), 2, 3, "", "", pager.getPage() + 1, pager.getPage() + 10, "", (ApiCallback) this.pager);
                break;
        }
    }

    @Override
    public void attachView(BalanceView view) {
        this.view = view;

        // An empty list means nothing has loaded yet, so window 1 to 10 is requested. Otherwise
        // the retained items are shown again without a network call, which keeps the data across
        // view recreation.
        if (items.size() == 0) {

            if (this.view != null) {
                this.view.hideProgress();
            }

            TransactionType type = getType();
            switch (type) {
                case RECEIVE:
                    this.apiModule.queryTradeRecords(this.userData.getToken(), 1, 3, "", "", 1,  10, "", (ApiCallback) this.pager);
                break;
                case DEPOSIT:
                    this.apiModule.queryTradeRecords(this.userData.getToken(), 2, 3, "", "", 1,  10, "", (ApiCallback) this.pager);
                break;
            }

        } else if (view != null) {
            view.showItems(this.items);
        }

    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Runs after the parent restores, and reads the token back from the key saveState used.
        this.userData.setToken(bundle.getString("TOKEN"));
    }

    @Override
    public void detachView() {
        // Responses that arrive after this still update items and page, but each callback skips
        // its view calls while view is null.
        this.view = (BalanceView)null;
    }

    @Override
    public void reload() {
        // reset must run first: emptying items is what makes attachView issue a fresh first-page
        // query.
        if (this.view != null) {
            this.pager.reset();
            this.attachView(this.view);
        }

    }

}
