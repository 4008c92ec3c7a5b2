/*
 * Shows trade records in a RecyclerView, where each record's list type picks one of three row
 * kinds: a record row, a loading row and a footer. Binding a loading row calls refresh on the view
 * listener, so bringing that row into view asks for more data. A footer at position 0 shows a
 * no-data message chosen by the period string given at construction. Record rows pass clicks to
 * the item click listener and status taps to showPaymentStatus.
 */
package com.cytaro.cytaro_app.account.new_record;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.OnItemClickListener;
import com.cytaro.cytaro_app.account.new_record.fragments.TradeRecordContract;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TradeRecordAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, so it is changed and notified from outside; a null
     * list yields zero rows.
     */
    private final List<TradeRecord> records;
    private OnItemClickListener itemClickListener;
    private final TradeRecordContract.TradeRecordView loadMoreListener;
    /**
     * The values "1", "2" and "3" each pick a fixed no-data sentence for the footer; any other
     * value keeps the resource text.
     */
    private final String period;

    public TradeRecordAdapter(String period, TradeRecordContract.TradeRecordView loadMoreListener, List<TradeRecord> records) {
        this.records = records;
        this.period = period;
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public int getItemCount() {
        return getRecords() != null ? getRecords().size() : 0;

    }

    @Override
    public int getItemViewType(int position) {
        // The list type value must be 1, 2 or 3, because createRecordViewHolder throws for any
        // other value.
        return getRecords().get(position).getListType().getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecord((TradeRecordBaseViewHolder) holder, position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void bindRecord(TradeRecordBaseViewHolder holder, int position) {

        // Switches on the holder's own view type, which uses the same values as
        // createRecordViewHolder.
        int index = holder.getItemViewType();

        switch (index) {
            case 1:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read at click time, so it must be set before a record
                        // row is clicked. The current adapter position is passed, which stays
                        // correct after rows move.
                        getItemClickListener().onItemClick(view, holder.getAdapterPosition());
                    }
                });

                break;

            case 2:
                // Binding the loading row is the load-more trigger: it runs when the row is about
                // to be shown, usually at the end of the list.
                loadMoreListener.refresh();
                break;

            case 3:
                // A footer at position 0 has no records before it, so it shows the empty-list
                // message; otherwise it shows the end-of-list text.
                if (holder.getAdapterPosition() == 0) {
                    ((FooterViewHolder) holder).showNoDataText();
                } else {
                    ((FooterViewHolder) holder).showBottomText();
                }
                break;
        }

        // Every row kind goes through bind, and the loading and footer holders ignore the values.
        // A position past the end of the list skips binding without an error.
        try {
            TradeRecord record = getRecords().get(position);
            holder.bind(
                    record.getAccountNo(),
                    record.getMerchantId(),
                    record.getOrderNo() + "$" + record.getCurrency(),
                    record.getTradeNo(),
                    record.getDescription(),
                    record.getAmount(),
                    record.getRemark()
            );
        } catch (IndexOutOfBoundsException e) {

        }

    }

    public TradeRecordBaseViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case 1:
                return new TradeRecordViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_trade_record, parent, false));

            case 2:
                return new LoadingViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_loading, parent, false));

            case 3:
                return new FooterViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_footer, parent, false));

            default:
                // Reached for any list type outside 1 to 3.
                throw new NullPointerException("TradeInfoListAdapter's viewType is null.");
        }
    }

    abstract class TradeRecordBaseViewHolder extends RecyclerView.ViewHolder {

        TradeRecordBaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(String accountNo, String merchantId, String orderNoAndCur, String tradeNo, String description, String amount, String remark);
    }

    class TradeRecordViewHolder extends TradeRecordBaseViewHolder {

        @BindView(R.id.tv_item_status)
        TextView tvItemStatus;

        @BindView(R.id.ll_item_status)
        LinearLayout llItemStatus;

        @BindView(R.id.tv_trade_number)
        TextView tvTradeNumber;

        @BindView(R.id.tv_item_name)
        TextView tvItemName;

        @BindView(R.id.tv_item_amt)
        TextView tvItemAmt;

        @BindView(R.id.tv_trade_date)
        TextView tvTradeDate;

        @BindView(R.id.tv_trade_type)
        TextView tvTradeType;

        SimpleDateFormat dayFormat;
        SimpleDateFormat timeFormat;

        TradeRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            dayFormat = new SimpleDateFormat("dd(E)", Locale.TAIWAN);
            timeFormat = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
        }

        @Override
        void bind(String status, String number, String name, String amount, String time, String paymentMethod, String statusCode) {

            tvItemStatus.setText(paymentMethod);
            tvTradeNumber.setText(status);

            tvTradeNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the trade number shows its full text as a short toast.
                    Toast.makeText(itemView.getContext(), status, Toast.LENGTH_SHORT).show();
                }
            });

            // Text longer than 14 characters is cut to 13 characters plus "...", so a 20-character
            // value shows as 16 characters, and exactly 14 characters show whole.
            if (number.length() > 14) {
                String title = number.substring(0, 13) + "...";
                tvItemName.setText(title);
            } else {
                tvItemName.setText(number);
            }
            tvItemAmt.setText(name);
            tvTradeDate.setText(amount);
            tvTradeType.setText(time);

            llItemStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status tap sends the sixth and seventh arguments captured at this bind,
                    // so a recycled holder reports its latest record.
                    loadMoreListener.showPaymentStatus(paymentMethod, statusCode);
                }
            });

            // An empty remark or "-" removes the icon. Clearing it is needed because a recycled
            // holder may still carry the drawable from an earlier record.
            if (statusCode.isEmpty() || statusCode.equals("-")) {
                tvItemStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            } else {
                Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_trade_status);
                tvItemStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            }
        }
    }

    public class LoadingViewHolder extends TradeRecordBaseViewHolder {

        LoadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        void bind(String accountNo, String merchantId, String orderNoAndCur, String tradeNo, String description, String amount, String remark) {

        }
    }

    public class FooterViewHolder extends TradeRecordBaseViewHolder {

        @BindView(R.id.tv_text)
        TextView tvText;

        @BindString(R.string.trade_footer_text)
        String bottom;

        @BindString(R.string.trade_footer_no_data_text)
        String noData;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void showBottomText() {
            tvText.setText(bottom);
        }

        public void showNoDataText() {
            // The resource text stays only when period is not "1", "2" or "3"; a matching case
            // replaces it.
            tvText.setText(noData);

            switch (period) {
                case "1":
                    tvText.setText("近一個月無交易資料");
                    break;
                case "2":
                    tvText.setText("近一週無交易資料");
                    break;
                case "3":
                    tvText.setText("近三個月無交易資料");
                    break;
            }
        }

        @Override
        void bind(String accountNo, String merchantId, String orderNoAndCur, String tradeNo, String description, String amount, String remark) {

        }

    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public List<TradeRecord> getRecords() {
        return records;
    }

}
