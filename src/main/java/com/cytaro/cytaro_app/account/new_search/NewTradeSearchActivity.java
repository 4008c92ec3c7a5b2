/*
 * Runs a trade search screen with two tabs, a date range and a trade number, and lists matching
 * trade records in a RecyclerView. Taps, date picks, the editor action, swipe-to-refresh and the
 * binding of a loading row go to the presenter, which answers through view methods such as
 * showRecords, notifyItemRangeInserted, showTradeDetail, showRefreshing, hideFooter and
 * clearRecords. The presenter is used in onCreate, attached in onResume and detached in onPause.
 * The inner adapter picks each row's kind from the record's list type value: 1 trade row, 2
 * loading row, 3 and 4 footers.
 */
package com.cytaro.cytaro_app.account.new_search;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivity;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.adapter2.OnItemClickListener;
import com.cytaro.cytaro_app.adapter2.Refreshable;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog.DatePickerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NewTradeSearchActivity extends BaseToolbarActivity
        implements SwipeRefreshLayout.OnRefreshListener, Refreshable, OnItemClickListener, TradeSearchContract.View2 {
    @BindView(R.id.srl_trade_search)         SwipeRefreshLayout srlTradeSearch;
    @BindView(R.id.edit_trade_number)        EditText           editTradeNumber;
    @BindView(R.id.tab_layout)               TabLayout          tabLayout;
    @BindView(R.id.rv_search)                RecyclerView       rvSearch;
    @BindView(R.id.layout_progress)          FrameLayout        layoutProgress;
    @BindView(R.id.tv_date_title)            TextView           tvDateTitle;
    @BindView(R.id.tv_order_title)           TextView           tvOrderTitle;
    @BindView(R.id.tv_start_date)            TextView           tvStartDate;
    @BindView(R.id.tv_end_date)              TextView           tvEndDate;
    @BindView(R.id.layout_date)              LinearLayout        layoutDate;

    /**
     * Must already be set when onCreate runs, since setTradeType is called there before onResume
     * attaches this view.
     */
    TradeSearchContract.Presenter presenter;
    /**
     * Replaced by every showRecords call and null before the first one, so notifyItemRangeInserted
     * and onItemClick rely on showRecords having run.
     */
    private TradeSearchListAdapter adapter;

    /**
     * Position 0 shows the date range inputs and hides the number field; position 1 does the
     * reverse. The tabs are added in onCreate before this listener is registered, so the first
     * tab's automatic selection does not reach it and the starting visibility comes from the
     * layout.
     */
    private void setupTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab switch installs an adapter over this empty list, which yields no rows
                // at all, not even a footer, so results from the other search mode disappear.
                List<TradeRecord> records = new ArrayList<>();
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        tvDateTitle.setVisibility(View.VISIBLE);
                        tvOrderTitle.setVisibility(View.INVISIBLE);
                        layoutDate.setVisibility(View.VISIBLE);
                        editTradeNumber.setVisibility(View.INVISIBLE);
                        showRecords(records);
                        // Only the date tab wipes the typed trade number; switching to the number
                        // tab merely hides the date labels and keeps their text.
                        editTradeNumber.setText("");
                        break;
                    case 1:
                        tvDateTitle.setVisibility(View.INVISIBLE);
                        layoutDate.setVisibility(View.INVISIBLE);
                        tvOrderTitle.setVisibility(View.VISIBLE);
                        editTradeNumber.setVisibility(View.VISIBLE);
                        showRecords(records);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Rebinds the row at start and then announces offset new rows beginning there; for start 10
     * and offset 5, row 10 is marked changed and rows 10 to 14 inserted. The records must already
     * be in the list held by the current adapter.
     */
    @Override
    public void notifyItemRangeInserted(int start, int offset) {
        adapter.notifyItemChanged(start);
        adapter.notifyItemRangeInserted(start, offset);
    }

    /**
     * Looks up the record by the position the tapped row reported; a null record or a null fee
     * ends here. The fee value is what reaches the presenter as the order number.
     */
    @Override
    public void onItemClick(View view, int position) {
        TradeRecord record = adapter.getRecords().get(position);
        if (record == null) return;
        String orderNo = record.getFee();
        if (orderNo != null) presenter.onItemClick(orderNo, record);
    }

    /**
     * Packs the enum and both parcelables under three string keys and starts the detail screen
     * with request code 149; the receiving screen has to read these same keys.
     */
    @Override
    public void showTradeDetail(TradeDetail tradeDetail, TradeRecord tradeRecord, TradeFrom tradeFrom) {
        Intent intent = new Intent(this, NewTradeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRADE_FROM_ENUM", tradeFrom);
        bundle.putParcelable("INTENT_TRADE_DETAIL", tradeDetail);
        bundle.putParcelable("INTENT_TRADE_RECORD", tradeRecord);
        intent.putExtras(bundle);
        startActivityForResult(intent, 149);
    }

    /**
     * Shows the status dialog for one row: status always fills the first text, while amtStatus
     * appears in parentheses only when non-empty, so status A with amtStatus B displays A and (B),
     * and an empty amtStatus leaves the layout's own text.
     */
    public void showPaymentStatus(String status, String amtStatus) {

        // custom view
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_trade_payment_status, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The views are found on the inflated view itself, so looking them up after show works the
        // same as before it.
        TextView tvStatus = (TextView) dialogView.findViewById(R.id.tv_status);
        TextView tvAmtStatus = (TextView) dialogView.findViewById(R.id.tv_amt_status);
        ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.img_cancel);

        tvStatus.setText(status);
        if (!amtStatus.isEmpty()) {
            tvAmtStatus.setText("(" + amtStatus + ")");
        }
        // The close icon dismisses the dialog; setCancelable(true) also lets the back key close
        // it.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Stops the swipe spinner and installs a fresh adapter that holds the given list itself, so
     * later appends must go into this same list. The click listener is set again because each call
     * makes a new adapter.
     */
    @Override
    public void showRecords(List<TradeRecord> records) {
        srlTradeSearch.setRefreshing(false);
        adapter = new TradeSearchListAdapter(records);
        adapter.setItemClickListener(this);
        rvSearch.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // The spinner turned on here stays on until a showRecords call turns it off.
        srlTradeSearch.setRefreshing(true);
        presenter.loadFirstPage();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    public void refresh() {
        // Called from the adapter each time a loading row is bound, so a rebind of the same
        // loading row asks for the next page again.
        presenter.loadNextPage();
    }

    /**
     * The start picker clears the presenter's search and is passed no first bound plus today's
     * calendar; the end picker is passed the parsed start date and the earlier of start plus 90
     * days and now.
     */
    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    public void onClick(View view) {
        Calendar max = Calendar.getInstance();
        Calendar min = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.tv_start_date:
                presenter.clearSearch();

                max.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH)-3, min.get(Calendar.DAY_OF_MONTH)+1,
                        0, 0, 0);

                DatePickerHelper.showDatePicker(this, null, min, false, new DatePickListenerAdapter() {
                    @Override
                    public void onDateSelected(String date) {
                        // Picking a start date blanks the end date, so an end has to be chosen
                        // again for each new start.
                        presenter.setStartDate(date);
                        tvStartDate.setText(date);
                        tvEndDate.setText("");
                    }
                });
                break;

            case R.id.tv_end_date:
                // Rebuilds the start date from the label by splitting on dashes; with three parts
                // the month part is lowered by one for the zero-based Calendar month, so a month
                // part of 3 becomes index 2. Any other split, such as the placeholder text set by
                // clearRecords, leaves min_temp null.
                String startDate = tvStartDate.getText().toString();
                String[] s = startDate.split("-");
                Calendar min_temp = null;
                if(s.length == 3) {
                    int year = Integer.parseInt(s[0]);
                    int month = Integer.parseInt(s[1]) - 1;
                    int day = Integer.parseInt(s[2]);
                    min_temp = Calendar.getInstance();
                    min_temp.set(year, month, day, 0, 0, 0);
                }

                if (min_temp != null) {
                    // Calendar.set is lenient, so a day past the month's length rolls forward: day
                    // 20 plus 90 is day 110, which lands in a later month. Without a parsed start
                    // the upper candidate is simply now.
                    max.set(min_temp.get(Calendar.YEAR), min_temp.get(Calendar.MONTH), min_temp.get(Calendar.DAY_OF_MONTH) + 90,
                            0, 0, 0);
                } else {
                    max = Calendar.getInstance();
                }

                // The earlier of that limit and the current time is passed, so a future date never
                // becomes the limit.
                DatePickerHelper.showDatePicker(this, min_temp,
                        max.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() ?
                                Calendar.getInstance() : max,
                        true, new DatePickListenerAdapter() {
                            @Override
                            public void onDateSelected(String date) {
                                tvEndDate.setText(date);
                                presenter.setEndDate(date);
                            }
                        });
                break;

        }

    }



    /**
     * Binds views first because everything below touches them. Missing extras finish the screen
     * and return before any listener or tab is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle("搜尋條件");
        Bundle args = getIntent().getExtras();
        if (args == null) {
            finish();
            return;
        }
        // Only the exact SALE constant selects sale; a missing or different value falls back to
        // consume. Identity comparison holds for an enum even after the bundle is serialized,
        // since Java keeps enum constants unique.
        Object tradeFrom = args.get("TRADE_FROM_ENUM");
        presenter.setTradeType((tradeFrom == TradeFrom.SALE) ? TradeFrom.SALE : TradeFrom.CONSUME);

        editTradeNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Searches only on an enter key release reported as IME_NULL; the && stops before
                // keyEvent is read for other actions, where it may be null. Returning true
                // consumes every editor action, including those that start no search.
                if ((actionId == EditorInfo.IME_NULL) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    presenter.searchByTradeNo(editTradeNumber.getText().toString());
                }
                return true;
            }
        });

        // Tab order matters: setupTabLayout treats position 0 as the date search and position 1 as
        // the trade number search.
        tabLayout.addTab(tabLayout.newTab().setText("交易日期"));
        tabLayout.addTab(tabLayout.newTab().setText("ezPay交易序號"));

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        rvSearch.setHasFixedSize(true);

        srlTradeSearch.setOnRefreshListener(this);
        srlTradeSearch.setEnabled(true);

        setupTabLayout();

    }

    /**
     * Shows one row per record and takes each row's kind from the record's list type value, so
     * loading and footer rows are records in the same list; a null list reports zero rows.
     */
    public class TradeSearchListAdapter extends RecyclerView.Adapter {
        private OnItemClickListener itemClickListener;
        private List<TradeRecord> records;

        public TradeSearchListAdapter(List<TradeRecord> records) {
            this.records = records;
        }

        @Override
        public int getItemCount() {
            return (getRecords() != null) ? getRecords().size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return getRecords().get(position).getListType().getValue();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((BaseViewHolder) holder, position);
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Does the kind-specific work first, then passes the record's fields to the holder's bind
         * for every kind; only trade rows use them.
         */
        public void bindViewHolder(final BaseViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1:
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the position when tapped, not when bound, so the index still
                            // points at the right record after rows are inserted above.
                            getItemClickListener().onItemClick(v, holder.getAdapterPosition());
                        }
                    });
                    break;
                case 2:
                    //在列表到底端時載入更多資料
                    refresh();
                    break;
                case 3:
                    //在footer中加上項目(列表最後顯示的文字)
                    if(holder.getAdapterPosition()==0)
                        ((FooterViewHolder)holder).showEmptyText();
                    else
                        ((FooterViewHolder)holder).showBottomText();
                    break;
                case 4:
                    // Same rule for the trade number footer, which differs only in its empty
                    // message, no such record within three months, against no trades in the chosen
                    // range for type 3.
                    if(holder.getAdapterPosition()==0)
                        ((SearchFooterViewHolder)holder).showEmptyText();
                    else
                        ((SearchFooterViewHolder)holder).showBottomText();
                    break;

                default:
                    break;
            }

            // Arguments are positional: the trade number text gets getAccountNo, item name
            // getMerchantId, amount getCurrency, date getTradeNo, type getDescription, status
            // getAmount, and the dialog's extra status getRemark.
            try {
                TradeRecord tradeRecord = getRecords().get(position);

                // The payment type is the type label; the status (held in amount) is the status text.
                holder.bind(
                        tradeRecord.getAccountNo(),
                        tradeRecord.getMerchantId(),
                        tradeRecord.getCurrency(),
                        tradeRecord.getTradeNo(),
                        tradeRecord.getDescription(),
                        tradeRecord.getAmount(),
                        tradeRecord.getRemark());
            } catch (IndexOutOfBoundsException e) {
                //位置已無對應資料時略過

            }
        }

        /**
         * Types 3 and 4 inflate the same footer layout and differ only in holder class; any other
         * value throws, so a record with an unknown list type fails when its row is created.
         */
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new TradeSearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_record, parent, false));
                case 2:
                    return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
                case 3:
                    return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false));
                case 4:
                    return new SearchFooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false));
                default:
                    throw new NullPointerException("TradeInfoListAdapter's viewType is null.");
            }
        }

        public OnItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public List<TradeRecord> getRecords() {
            return records;
        }

        /**
         * Gives every row kind the same seven-string bind, so bindViewHolder can call it without
         * checking the kind; the parameter names here do not match what trade rows display, only
         * positions count.
         */
        abstract class BaseViewHolder extends RecyclerView.ViewHolder {
            BaseViewHolder(View itemView) {
                super(itemView);
            }
            abstract void bind(String tradeNo, String merchantId,
                               String payerName, String tradeDate,
                               String price, String cardNumber, String amtStatus);
        }

        private class LoadingViewHolder extends BaseViewHolder {
            LoadingViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            void bind(String tradeNo, String merchantId,
                      String payerName, String tradeDate,
                      String price, String cardNumber, String amtStatus) {
                //do nothing.
            }
        }

        public class TradeSearchViewHolder extends BaseViewHolder {
            @BindView(R.id.tv_trade_number)      TextView tvTradeNumber;
            @BindView(R.id.tv_item_name)         TextView tvItemName;
            @BindView(R.id.tv_item_amt)          TextView tvItemAmt;
            @BindView(R.id.tv_trade_date)        TextView tvTradeDate;
            @BindView(R.id.tv_trade_type)        TextView tvTradeType;
            @BindView(R.id.tv_item_status)       TextView tvItemStatus;
            @BindView(R.id.ll_item_status)        LinearLayout llItemStatus;

            SimpleDateFormat dateFormat;
            SimpleDateFormat timeFormat;


            TradeSearchViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                dateFormat = new SimpleDateFormat("dd(E)", Locale.TAIWAN);
                timeFormat = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
            }

            /**
             * The listener is replaced on every bind because holders are recycled and each must
             * open the dialog for its current record.
             */
            @Override
            void bind(String tradeNumber, String itemName, String itemAmt, String tradeDate, String tradeType, String status, String amtStatus) {

                tvItemStatus.setText(status);
                tvTradeNumber.setText(tradeNumber);
                tvItemName.setText(itemName);
                tvItemAmt.setText(itemAmt);
                tvTradeDate.setText(tradeDate);
                tvTradeType.setText(tradeType);

                llItemStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPaymentStatus(status, amtStatus);
                    }
                });

                // The icon is cleared as well as set, since a recycled holder would otherwise keep
                // the icon from a record that had extra status text.
                if (!amtStatus.isEmpty()) {
                    Drawable img = ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_trade_status);
                    tvItemStatus.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else {
                    tvItemStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

            }

        }

        /**
         * Footer for date searches; its bottom text comes from a string resource bound with the
         * view, and one of the two show methods must run on each bind since both write the same
         * text view.
         */
        public class FooterViewHolder extends BaseViewHolder{
            @BindView(R.id.tv_text) TextView tvText;
            String emptyMessage = "查詢的區間無交易資料";
            @BindString(R.string.trade_footer_text) String bottom;
            FooterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
            public void showBottomText(){
                tvText.setText(bottom);
            }
            public void showEmptyText() {
                tvText.setText(emptyMessage);
            }
            @Override
            void bind(String tradeNo, String merchantId,
                      String payerName, String tradeDate,
                      String price, String cardNumber, String amtStatus) {
                //do nothing.
            }
        }


        /**
         * Footer for trade number searches, with the same layout and bottom text as
         * FooterViewHolder but its own empty message.
         */
        public class SearchFooterViewHolder extends BaseViewHolder{
            @BindView(R.id.tv_text)
            TextView tvText;
            String emptyMessage = "三個月內查無此筆資料";
            @BindString(R.string.trade_footer_text) String bottom;

            SearchFooterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

            public void showBottomText(){
                tvText.setText(bottom);
            }
            public void showEmptyText() {
                tvText.setText(emptyMessage);
            }
            @Override
            void bind(String tradeNo, String merchantId,
                      String payerName, String tradeDate,
                      String price, String cardNumber, String amtStatus) {
                //do nothing.
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Detaching here pairs with attachView in onResume; the slide animation is then applied to
        // whatever transition is pending as the screen pauses.
        presenter.detachView();
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_search;
    }

    /**
     * Shows the full progress overlay that hideFooter hides again.
     */
    @Override
    public void showRefreshing() {
        layoutProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress overlay shown by showRefreshing; the list itself is not touched.
     */
    @Override
    public void hideFooter() {
        layoutProgress.setVisibility(View.GONE);
    }

    /**
     * Resets only the date labels to their placeholder texts and leaves the list as it is; with
     * these texts the end picker finds no start date to parse.
     */
    @Override
    public void clearRecords() {
        tvStartDate.setText("起始日期");
        tvEndDate.setText("結束日期");
    }
}
