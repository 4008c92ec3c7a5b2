/*
 * Shows a mixed list of trade records where each item's own type value picks one of four rows:
 * date header, trade record, loading or footer. getItemViewType reads that value from the item,
 * and createHolder inflates the matching layout. bindItem first does type-specific work, then
 * passes the item's handle number, amount, item text and creation time to the holder's bind.
 * Binding a loading row calls refresh() on the Refreshable given to the constructor.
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

import com.cytaro.module.data.TradeProcessRecord;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.adapter2.Refreshable;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccountBalanceAdapter extends BaseListAdapter<List<TradeProcessRecord>, RecyclerView.ViewHolder> {

    /**
     * Called each time a loading row (type 2) is bound, which can happen more than once if that
     * row scrolls out and back into view.
     */
    private Refreshable listener;

    public AccountBalanceAdapter(Refreshable listener){
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The value must be 0 to 3, because createHolder throws for any other view type.
        return getItems().get(position).getTypeAdapter().getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only AbstractInfoViewHolder subclasses.
        bindItem((AbstractInfoViewHolder)holder, position);
    }

    public void bindItem(AbstractInfoViewHolder holder, int position) {
        int type = holder.getItemViewType();
        switch (type) {
            case 2:
                listener.refresh();
                break;
            case 3:
                // A footer at position 0 has no rows before it, so it shows the no-data text. For
                // example, a list holding only the footer shows noData, while a footer at position
                // 5 after records shows the normal footer text.
                if (holder.getAdapterPosition() == 0)
                    ((FooterViewHolder)holder).showNoDataText();
                else
                    ((FooterViewHolder)holder).showFooterText();
                break;
        }

        // bind runs for every row type; the footer and loading holders ignore the values, and the
        // size check guards the get below.
        if (getItems().size() > 0) {
            TradeProcessRecord w = getItems().get(position);
            // The handle number arrives as the holder's first parameter, which
            // AccountBalanceViewHolder displays as its type text, and the item text arrives as its
            // name.
            holder.bind(w.getHandleNo(), w.getAmount(), w.getItem(), w.getCreateDatetime());
        }
    }


    // view types: 0 date header, 1 trade record, 2 loading, 3 footer
    public AbstractInfoViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_info, parent, false);
                return new AccountBalanceViewHolder(itemView);
            case 0:
                View itemView_date = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_date, parent, false);
                return new DateViewHolder(itemView_date);
            case 2:
                View itemView_loading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                return new LoadingViewHolder(itemView_loading);
            case 3:
                View itemView_footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(itemView_footer);
            default:
                // An unknown type fails here, when the row is created, rather than producing a
                // null holder.
                throw new NullPointerException("AccountBalanceAdapter's viewType is null.");
        }
    }

    /**
     * Trade row showing name, coloured amount, day, time and type text.
     */
    static class AccountBalanceViewHolder extends AbstractInfoViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;


        /**
         * Both formatters are built once per holder in the constructor and reused on every bind.
         */
        SimpleDateFormat dayFormat;
        SimpleDateFormat timeFormat;

        AccountBalanceViewHolder(View v){
            super(v);
            ButterKnife.bind(this, v);
            // "dd(E)" gives the two-digit day of the month followed by the weekday in parentheses,
            // in the Taiwan locale; "HH:mm" gives 24-hour time such as 14:07.
            dayFormat = new SimpleDateFormat("dd(E)", Locale.TAIWAN);
            timeFormat = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
        }

        @Override
        void bind(String type, int money, String name, String date) {
            tvName.setText(name);

            // Negative amounts are red, and zero or positive amounts are green; for example, -150
            // is red and 0 is green.
            if (money < 0) {
                tvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.errorRed));
            } else {
                tvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_green_500));
            }
            // The amount is turned into a string before AmountFormatter handles it, and the "NT$ "
            // prefix is added here.
            tvMoney.setText(String.format("NT$ %s", AmountFormatter.format(String.valueOf(money))));

            try {
                // The date must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the stack trace is
                // printed, tvDate and tvTime keep their current text, and the type text below is
                // still set.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
                Date parsedDate = sdf.parse(date);

                tvDate.setText(dayFormat.format(parsedDate));
                tvTime.setText(timeFormat.format(parsedDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            tvType.setText(type);
        }
    }


    /**
     * Footer row whose text depends only on its position; its bind ignores all item values.
     */
    static class FooterViewHolder extends AbstractInfoViewHolder {

        @BindView(R.id.tv_text)
        TextView tvText;

        @BindString(R.string.trade_footer_text)
        String bottom;
        @BindString(R.string.trade_footer_no_data_text)
        String noData;

        FooterViewHolder(View v){
            super(v);
            ButterKnife.bind(this, v);
        }

        public void showFooterText() {
            tvText.setText(bottom);
        }

        public void showNoDataText() {
            tvText.setText(noData);
        }

        @Override
        void bind(String keyIn, int amount, String error, String CreateDatetime) {
            // do nothing
        }
    }


    /**
     * Date header row: it looks up tv_date on every bind and shows the creation-time string
     * unformatted, exactly as given.
     */
    private static class DateViewHolder extends AbstractInfoViewHolder {

        DateViewHolder(View v){
            super(v);
        }

        @Override
        void bind(String keyIn, int amount, String error, String CreateDatetime) {
            TextView tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvDate.setText(CreateDatetime);
        }
    }


    /**
     * Placeholder row; its only effect comes from bindItem calling listener.refresh().
     */
    private static class LoadingViewHolder extends AbstractInfoViewHolder {

        LoadingViewHolder(View v){
            super(v);
        }

        @Override
        void bind(String keyIn, int amount, String error, String CreateDatetime) {
            // do nothing
        }
    }
}
