package com.cytaro.cytaro_app.account.expenses_record;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity;
import com.cytaro.module.data.PaymentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 消費紀錄: the member's payments ten at a time, with a loading row at the end while more may
 * follow; a tap opens the payment's detail.
 */
public class ExpensesRecordListActivity extends BaseToolbarActivity implements ExpensesRecordContract.View2 {
    /**
     * The adapter and onCreate both read this, so it must be assigned before onCreate runs. A null
     * presenter throws on attachView.
     */
    public ExpensesRecordContract.Presenter presenter;

    /**
     * showRecords replaces this list rather than appending to it. Every row is drawn from
     * whichever list was passed last.
     */
    private List<PaymentTransaction> records = new ArrayList<>();

    /**
     * Keeps the loading row away until the first page has arrived, so binding cannot call loadMore
     * before then.
     */
    private boolean firstPageShown;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // For example, 10 records with more to come give 11 rows, the last a loading row. Once
        // canLoadMore() is true, 10.
        @Override
        public int getItemCount() {
            // canLoadMore() is true once paging has finished. The loading row, which asks for the
            // next page when bound, follows only once the first page has come.
            return records.size() + (presenter.canLoadMore() || !firstPageShown ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is a record row. Type 2 is the loading row past the last record.
            return position < records.size() ? 1 : 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType == 1 ? R.layout.item_expenses_record : R.layout.item_loading, parent, false);
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding the loading row requests the next page. The row can be bound again on scroll
            // or rebind, so loadMore has to tolerate repeated calls.
            if (position >= records.size()) {
                presenter.loadMore();
                return;
            }
            PaymentTransaction item = records.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_name)).setText(item.getProductDescription());
            ((TextView) holder.itemView.findViewById(R.id.tv_item_amt)).setText(String.valueOf(item.getRealAmount()));
            ((TextView) holder.itemView.findViewById(R.id.tv_trade_date)).setText(item.getModifyDatetime());
            ((TextView) holder.itemView.findViewById(R.id.tv_item_status)).setText(item.getPaymentStatus());
            // A reused holder gets a new listener on every bind, so a tap reports the record now
            // shown, not an earlier one.
            holder.itemView.setOnClickListener(v -> presenter.onRecordClicked(item));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = (RecyclerView) findCachedView(R.id.rv_expenses_record);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Attached after the adapter is set, so any showRecords made during attach lands on a
        // ready list.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy(), the reverse of onCreate's order.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showRecords(List<PaymentTransaction> items) {
        // items must hold every record to show, not just the newest page, because all rows are
        // drawn from it.
        records = items;
        firstPageShown = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecordRemoved(int position) {
        // This only notifies. The record must already be gone from the list, or RecyclerView's
        // item count will not match.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void updateItemRange(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void openDetail(String postData, boolean sellerRefund, String[] keys, String[] values) {
        // These extra keys must match the ones ExpensesRecordDetailActivity reads.
        startActivity(new Intent(this, ExpensesRecordDetailActivity.class)
                .putExtra("POST_DATA", postData).putExtra("SELLER_REFUND", sellerRefund)
                .putExtra("ACTION_KEYS", keys).putExtra("ACTION_VALUES", values));
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expenses_record_list;
    }
}
