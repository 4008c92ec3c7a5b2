/*
 * Shows a list of trade details in which each item's installment value picks its row kind: 0 is a
 * date header, 2 is a footer message, and 1 or any other value is a trade row with time, amount
 * and status. onCreateViewHolder builds the holder for that kind. onBindViewHolder passes it to
 * bindItem, which either chooses the footer text or lets the holder fill itself from its item.
 * Trade rows parse their timestamp and their signed amount from string fields of the item.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DepositNotPayAdapter extends BaseListAdapter<List<TradeDetail>, RecyclerView.ViewHolder> {
   /**
    * The installment number is used directly as the view type, so createItemHolder and bindItem
    * must agree on its values.
    */
   @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getInstallment();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every branch of createItemHolder returns a TradeDetailViewHolder, so this cast matches
        // what it built.
        bindItem((TradeDetailViewHolder) holder, position);
    }

    public void bindItem(TradeDetailViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            // The footer's text depends only on its position. At adapter position 0 no trade rows
            // come before it, so the no-data text shows; for example, a list holding just the
            // footer item shows noData.
            case 2:
                // FooterViewHolder
                if (holder.getAdapterPosition() == 0) {
                    ((FooterViewHolder) holder).showNoDataText();
                } else {
                    ((FooterViewHolder) holder).showFooterText();
                }
                break;

            default:
                TradeDetail item = getItems().get(position);
                holder.bind(item);
                break;
        }
    }

    public TradeDetailViewHolder createItemHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new MessageDateViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_message_date, parent, false));
            case 1:
                return new DepositNotPayViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_deposit_not_pay, parent, false));
            case 2:
                View mFootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(mFootView);
            // Unknown types fall back to the trade row layout, the same as type 1.
            default:
                return new DepositNotPayViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_deposit_not_pay, parent, false));
        }
    }

    static class DepositNotPayViewHolder extends TradeDetailViewHolder {
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_amount) TextView tvAmount;
        @BindView(R.id.tv_status) TextView tvStatus;

        /**
         * Each holder owns its own formatters, and Locale.TAIWAN sets the weekday name that dd(E)
         * prints after the day number.
         */
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd(E)", Locale.TAIWAN);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        DepositNotPayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(TradeDetail item) {
            try {
                // The invoice number field carries the timestamp in yyyy-MM-dd HH:mm:ss form. If
                // parsing fails, the stack trace is printed and the date and time views keep
                // whatever text they already held, which on a recycled holder is the previous
                // row's.
                Date inputDate = dateTimeFormat.parse(item.getInvoiceNo());
                tvDate.setText(dayFormat.format(inputDate));
                tvTime.setText(timeFormat.format(inputDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // 負數金額以紅色顯示，其餘為綠色
            if (Integer.parseInt(item.getReturnUrl()) < 0) {
                tvAmount.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.errorRed));
            } else {
                tvAmount.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.md_green_500));
            }
            tvAmount.setText(String.format("NT$%s", AmountFormatter.formatAmount(item.getReturnUrl())));
            tvStatus.setText(item.getResultMessage());
        }
    }

    static class FooterViewHolder extends TradeDetailViewHolder {
        @BindView(R.id.tv_text) TextView tvText;
        @BindString(R.string.trade_footer_text) String bottom;
        @BindString(R.string.trade_footer_no_data_text) String noData;
        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Footer rows take no data from the item; bindItem calls the show methods instead.
         */
        @Override
        void bind(TradeDetail item) {}

        public void showFooterText() {
            tvText.setText(bottom);
        }

        public void showNoDataText() {
            tvText.setText(noData);
        }
    }

    private static class MessageDateViewHolder extends TradeDetailViewHolder {
        MessageDateViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up the date view on every bind and shows the invoice number text as it is, without
         * parsing.
         */
        @Override
        void bind(TradeDetail item) {
            ((TextView) this.itemView.findViewById(R.id.tv_date)).setText(item.getInvoiceNo());
        }
    }
}
