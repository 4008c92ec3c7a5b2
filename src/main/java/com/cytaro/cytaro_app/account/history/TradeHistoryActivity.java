/*
 * Shows one trade's custody dates, operation history and refund records as three swipeable pages
 * under a tab strip. onCreate inflates the three page layouts, wraps each in a page object that
 * binds its own views, and gives them to a PagerAdapter in the same order as the tabs, with
 * listeners keeping tab and page selection in step. The injected presenter is attached in onStart
 * and answers through the TradeHistoryView callbacks: showMoneyDates fills the date page, while
 * showHistory and showRefunds build a fresh list adapter, store it in a field, then have the
 * matching page install it.
 */
package com.cytaro.cytaro_app.account.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TradeHistoryActivity extends BaseToolbarActivity implements TradeHistoryContract.TradeHistoryView {

    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.layout_trade_history) LinearLayout layoutTradeHistory;

    /**
     * Set from outside by TradeHistoryInjector.injectPresenter, not by ButterKnife; onCreate reads
     * it, so it must be set before onCreate runs.
     */
    TradeDetailPresenter presenter;

    /**
     * Prefix written before "$" in each refund amount, e.g. "AB" and "100" give "AB$100"; it
     * starts empty and is overwritten in onCreate with presenter.getTradeNo().
     */
    private String currency = "";

    /**
     * Created once in onCreate and kept for the activity's life; the show callbacks write into
     * these, so they need onCreate to have run.
     */
    private TradeMoneyPage moneyPage;
    private TradeHistoryPage historyPage;
    private TradeRefundPage refundPage;

    /**
     * Replaced on every showHistory or showRefunds call; each page's setupList reads its field, so
     * the field must be assigned before that page's setupList runs.
     */
    private TradeHistoryListAdapter historyAdapter;
    private TradeRefundListAdapter refundAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds only the activity's own fields through TradeHistoryActivity_ViewBinding; each page
        // object binds its fields separately against its own inflated view.
        ButterKnife.bind(this);
        showToast("歷程");
        setupHideKeyboard(findViewById(R.id.rootView), this);

        // Tab order has to match the pages list below: tab 0 selects moneyPage, tab 1 historyPage,
        // tab 2 refundPage.
        tabLayout.addTab(tabLayout.newTab().setText("價金保管期"));
        tabLayout.addTab(tabLayout.newTab().setText("操作歷程"));
        tabLayout.addTab(tabLayout.newTab().setText("退款歷程"));

        // Inflated without a parent, so nothing is attached yet and each layout root's layout_*
        // attributes are dropped; the pager adds the views itself in instantiateItem.
        View v1 = getLayoutInflater().inflate(R.layout.view_trade_history, null);
        View v2 = getLayoutInflater().inflate(R.layout.view_trade_save_money, null);
        View v3 = getLayoutInflater().inflate(R.layout.view_trade_refund, null);

        historyPage = new TradeHistoryPage(v1);
        moneyPage = new TradeMoneyPage(v2);
        refundPage = new TradeRefundPage(v3);

        // This list, not the inflation order above, fixes each page's pager position and so which
        // tab shows it.
        List<TradePageBase> pages = new ArrayList<>();
        pages.add(moneyPage);
        pages.add(historyPage);
        pages.add(refundPage);

        viewPager.setAdapter(new TradePagerAdapter(pages));

        // Tab taps move the pager, and the page-change listener added below moves the tab
        // highlight on swipes, keeping the two in sync both ways; reselecting a tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Throws NullPointerException if the presenter was not injected yet; the result only
        // serves as the refund amount prefix.
        currency = presenter.getTradeNo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached on every start, after onCreate has built the pages, so any callback the
        // presenter makes through this view finds the page objects in place.
        presenter.attachView(this);
    }

    @Override
    public void showMoneyDates(String recieveDate, String recieveEnd, String payto, String payToLater, String earlyPayToday, String payToDay) {
        moneyPage.showDates(recieveDate, recieveEnd, payto, payToLater, earlyPayToday, payToDay);
    }

    @Override
    public void showHistory(List<TradeDetail.History> history) {
        // The adapter is stored before setupList because setupList reads historyAdapter from the
        // field. A null or empty list still gets an adapter with zero rows, and the no-data text
        // is then made visible.
        historyAdapter = new TradeHistoryListAdapter(history);
        historyPage.setupList();

        if (history == null || history.size() == 0) {
            historyPage.showEmpty();
        }
    }

    @Override
    public void showRefunds(List<TradeDetail.CustodyRecord> refunds) {
        // Same order rule as showHistory. Exactly one of the two views is made visible: no records
        // shows the no-data layout, one or more shows the success text.
        refundAdapter = new TradeRefundListAdapter(refunds);
        refundPage.setupList();

        if (refunds == null || refunds.size() == 0) {
            refundPage.showEmpty();
        } else
            refundPage.showSuccess();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    /**
     * Holds the root view of one pager page; TradePagerAdapter adds and removes this same view
     * object and uses it as the page key.
     */
    abstract class TradePageBase {
        private final View view;

        TradePageBase(View v) {
            view = v;
        }

        protected View getView() {
            return view;
        }
    }

    public class TradeMoneyPage extends TradePageBase {

        @BindView(R.id.tv_trade_date) TextView tvTradeDate;
        @BindView(R.id.tv_trade_end_date) TextView tvTradeEndDate;
        @BindView(R.id.tv_trade_pay_date) TextView tvTradePayDate;
        @BindView(R.id.tv_trade_timeup_date) TextView tvTradeTimeupDate;
        @BindView(R.id.tv_trade_pre_give_date) TextView tvTradePreGiveDate;
        @BindView(R.id.tv_trade_give_date) TextView tvTradeGiveDate;

        TradeMoneyPage(View v) {
            super(v);

            // Binds through TradeHistoryActivity$TradeMoneyPage_ViewBinding, which looks up the
            // six date views inside v and throws if one is missing.
            ButterKnife.bind(this, v);
        }

        /**
         * Each argument goes to one text view in parameter order; a null argument leaves that view
         * empty, since TextView shows null text as "".
         */
        void showDates(String recieveDate, String recieveEnd, String payto, String payToLater,
                              String earlyPayToday, String payToDay) {
            tvTradeDate.setText(recieveDate);
            tvTradeEndDate.setText(recieveEnd);
            tvTradePayDate.setText(payto);
            tvTradeTimeupDate.setText(payToLater);
            tvTradePreGiveDate.setText(earlyPayToday);
            tvTradeGiveDate.setText(payToDay);
        }
    }

    /**
     * An inner, non-static class, so setupList can reach the activity's historyAdapter field and
     * getApplicationContext directly.
     */
    public class TradeHistoryPage extends TradePageBase {

        @BindView(R.id.rv_trade_history) RecyclerView rvTradeHistory;
        @BindView(R.id.tv_nodata) TextView tvNodata;

        TradeHistoryPage(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }

        /**
         * Installs a new vertical layout manager, a default animator and the current
         * historyAdapter each time, so a second showHistory replaces the whole list instead of
         * adding to it.
         */
        void setupList() {
            rvTradeHistory.setLayoutManager(new WrapContentLinearLayoutManager(getApplicationContext(),
                    RecyclerView.VERTICAL, false));
            rvTradeHistory.setItemAnimator(new DefaultItemAnimator());
            rvTradeHistory.setHasFixedSize(true);

            rvTradeHistory.setAdapter(historyAdapter);
        }

        void showEmpty() {
            tvNodata.setVisibility(View.VISIBLE);
        }
    }

    public class TradeRefundPage extends TradePageBase {

        @BindView(R.id.rv_trade_refund) RecyclerView rvTradeRefund;
        @BindView(R.id.ll_nodata) LinearLayout llNodata;
        @BindView(R.id.tv_refund_success) TextView tvRefundSuccess;

        TradeRefundPage(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }

        /**
         * Mirrors TradeHistoryPage.setupList, but installs the current refundAdapter.
         */
        void setupList() {
            rvTradeRefund.setLayoutManager(new WrapContentLinearLayoutManager(getApplicationContext(),
                    RecyclerView.VERTICAL, false));
            rvTradeRefund.setItemAnimator(new DefaultItemAnimator());
            rvTradeRefund.setHasFixedSize(true);

            rvTradeRefund.setAdapter(refundAdapter);
        }

        void showEmpty() {
            llNodata.setVisibility(View.VISIBLE);
        }

        void showSuccess() {
            tvRefundSuccess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves a fixed list of pages built in onCreate; it never creates views, it only attaches and
     * detaches each page's single view.
     */
    private class TradePagerAdapter extends PagerAdapter {

        private final List<TradePageBase> pages;

        TradePagerAdapter(List<TradePageBase> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check suffices because instantiateItem returns the page's view itself as
            // the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position).getView());
            return pages.get(position).getView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view returned by instantiateItem, so this undoes that call while the
            // page object keeps the view for reuse.
            container.removeView((View) object);
        }
    }

    public class TradeHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<TradeDetail.History> items;

        public TradeHistoryListAdapter(List<TradeDetail.History> items) {
            this.items = items;
        }

        /**
         * A null list counts as zero rows, so showHistory(null) gives an empty list rather than a
         * crash.
         */
        @Override
        public int getItemCount() {
            return getItems() != null ? getItems().size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // 1 marks an empty list, 0 a history row
            if (getItemCount() == 0) {
                return 1;
            }

            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((HistoryItemHolder) holder, position);
        }

        public List<TradeDetail.History> getItems() {
            return items;
        }

        /**
         * An IndexOutOfBoundsException is caught and ignored, so a stale position leaves the
         * holder unchanged; a null list never gets here because getItemCount then reports 0 rows.
         */
        public void bindItem(HistoryItemHolder holder, int position) {
            try {
                holder.bind(getItems().get(position));
            } catch (IndexOutOfBoundsException e) {

            }
        }

        /**
         * Only view type 0 is accepted. getItemViewType returns 1 only when there are no rows, and
         * then RecyclerView creates no holders, so every holder made here is a
         * TradeHistoryViewHolder.
         */
        public HistoryItemHolder createItemHolder(ViewGroup parent, int viewType) {
            if (viewType != 0) {
                throw new NullPointerException("TradeHistoryListAdapter's viewType is null.");
            }

            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_history,
                    parent, false);

            return new TradeHistoryViewHolder(view);
        }

        /**
         * onBindViewHolder casts every holder to this type, so any holder not made by
         * createItemHolder would throw ClassCastException there.
         */
        abstract class HistoryItemHolder extends RecyclerView.ViewHolder {

            HistoryItemHolder(View itemView) {
                super(itemView);
            }

            abstract void bind(TradeDetail.History item);
        }

        class TradeHistoryViewHolder extends HistoryItemHolder {

            @BindView(R.id.tv_date) TextView tvDate;
            @BindView(R.id.tv_payment_history) TextView tvPaymentHistory;
            @BindView(R.id.tv_remark) TextView tvRemark;

            TradeHistoryViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(TradeDetail.History item) {
                tvDate.setText(item.getHistoryStatus());
                tvPaymentHistory.setText(item.getHistoryTime());

                String remark = item.getHistoryDesc();
                // A blank remark hides the line, so a reused holder never keeps an earlier row's
                // remark shown.
                if (remark != null && !remark.isEmpty()) {
                    tvRemark.setText(remark);
                    tvRemark.setVisibility(View.VISIBLE);
                } else {
                    tvRemark.setVisibility(View.GONE);
                }
            }
        }
    }

    public class TradeRefundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<TradeDetail.CustodyRecord> items;

        public TradeRefundListAdapter(List<TradeDetail.CustodyRecord> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // Same null-as-empty rule as the history adapter. There is no getItemViewType
            // override, so every row has type 0 and passes the check in createItemHolder.
            return getItems() != null ? getItems().size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((RefundItemHolder) holder, position);
        }

        public List<TradeDetail.CustodyRecord> getItems() {
            return items;
        }

        public void bindItem(RefundItemHolder holder, int position) {
            try {
                TradeDetail.CustodyRecord item = getItems().get(position);
                // The five record fields go in this fixed order, and TradeRefundViewHolder.bind
                // places them by position, not by name, so reordering them here changes which view
                // shows which field.
                holder.bind(item.getRecordId(), item.getRecordTime(), item.getNote(),
                        item.getAmount(), item.getRecordType());
            } catch (IndexOutOfBoundsException e) {

            }
        }

        public RefundItemHolder createItemHolder(ViewGroup parent, int viewType) {
            if (viewType != 0) {
                throw new NullPointerException("TradeHistoryListAdapter's viewType is null.");
            }

            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_history_detail,
                    parent, false);

            return new TradeRefundViewHolder(view);
        }

        abstract class RefundItemHolder extends RecyclerView.ViewHolder {

            RefundItemHolder(View itemView) {
                super(itemView);
            }

            /**
             * Takes five strings by position; the subclass decides which view each one fills and
             * which get the currency prefix.
             */
            abstract void bind(String recordId, String recordTime, String note, String amount, String recordType);
        }

        class TradeRefundViewHolder extends RefundItemHolder {

            @BindView(R.id.tv_date) TextView tvDate;
            @BindView(R.id.tv_refund_amt) TextView tvRefundAmt;
            @BindView(R.id.tv_real_pay_amt) TextView tvRealPayAmt;
            @BindView(R.id.tv_refund_tool) TextView tvRefundTool;
            @BindView(R.id.tv_fee) TextView tvFee;

            TradeRefundViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(String record_id, String refund_amt, String real_pay_amt, String refund_tool, String refund_fee) {
                tvDate.setText(record_id);
                // The second, third and fifth values are shown as currency, a literal "$", then
                // the raw string: currency "AB" with "100" reads "AB$100", an empty currency gives
                // "$100", and a null value gives "AB$null".
                tvRefundAmt.setText(currency + "$" + refund_amt);
                tvRealPayAmt.setText(currency + "$" + real_pay_amt);
                tvRefundTool.setText(refund_tool);
                tvFee.setText(currency + "$" + refund_fee);
            }
        }
    }
}
