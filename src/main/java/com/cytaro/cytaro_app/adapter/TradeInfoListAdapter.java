/*
 * Shows a list of TradeRecord rows of four kinds: date header, trade record, loading placeholder
 * and footer. Each record's list type picks the view type. inflateViewHolder builds the matching
 * holder, and bindItem first does the per-type setup and then passes four strings to the holder's
 * bind. Binding the loading row calls back into the Refreshable given to the constructor. The
 * showDetail flag decides whether the fourth string is the description or the amount.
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

import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.adapter2.Refreshable;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TradeInfoListAdapter extends BaseListAdapter<List<TradeRecord>, RecyclerView.ViewHolder> {
    /**
     * Only changes the fourth value passed to bind: the description when true, the amount when
     * false.
     */
    private boolean showDetail = false;
    /**
     * Called each time a loading row is bound.
     */
    private Refreshable listener;

    public TradeInfoListAdapter(Refreshable listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (getItems() != null) {
            return getItems().size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The record's list type value becomes the view type. Only values 0 to 3 can be inflated,
        // and any other value makes inflateViewHolder throw.
        return getItems().get(position).getListType().getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder that inflateViewHolder returns extends
        // BaseTradeViewHolder.
        bindItem((BaseTradeViewHolder) holder, position);
    }

    public void bindItem(final BaseTradeViewHolder holder, int position) {

        // view types: 0 date, 1 trade record, 2 loading, 3 footer
        switch (holder.getItemViewType()) {
            case 1: {
                // The position is read when the click happens, not at bind time, so a row that
                // moved still reports where it is now.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getClickListenerExtra().onItemClick(view, holder.getAdapterPosition());
                    }
                });
                break;
            }
            case 2: {
                // Runs on every bind of the loading row, including rebinds, so the listener may be
                // called several times while that row is shown.
                listener.refresh();
                break;
            }
            case 3: {
                // A footer at position 0 means there are no other rows, so it shows the no-data
                // text instead of the bottom text.
                if (holder.getAdapterPosition() == 0) {
                    ((FooterViewHolder) holder).showNoData();

                } else {
                    ((FooterViewHolder) holder).showFooter();
                }
            }
        }

        // All view types fall through to here. Loading and footer holders ignore bind, and the
        // date holder shows only the third value.
        try {
            TradeRecord tradeRecord = getItems().get(position);
            String name;
            String money;
            String time;
            String type;
            // Both branches pass the same first three values and differ only in the fourth.
            if (showDetail) {
                name = tradeRecord.getMerchantId();
                money = tradeRecord.getPayerName();
                time = tradeRecord.getTradeNo();
                type = tradeRecord.getDescription();
            } else {
                name = tradeRecord.getMerchantId();
                money = tradeRecord.getPayerName();
                time = tradeRecord.getTradeNo();
                type = tradeRecord.getAmount();
            }

            // TradeRecordViewHolder parses the second value as an int. Only an
            // IndexOutOfBoundsException is caught below, so a parse failure still propagates.
            holder.bind(name, money, time, type);

        } catch (IndexOutOfBoundsException e) {

        }
    }

    /**
     * Takes effect at the next bind. The method does not notify the list, so rows already on
     * screen keep their old text until they are rebound.
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public BaseTradeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        BaseTradeViewHolder holder;
        View view;
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_date, parent, false);
                holder = new DateViewHolder(view);
                break;
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_info, parent, false);

                holder = new TradeRecordViewHolder(view);
                break;
            }
            case 2: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_loading, parent, false);
                holder = new LoadingViewHolder(view);
                break;
            }
            case 3: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            }

            default:
                // An unknown view type throws with this message instead of returning a null
                // holder.
                throw new NullPointerException("TradeInfoListAdapter's viewType is null.");

        }
        return holder;
    }

    /**
     * Placeholder row with nothing to show. Its only effect is the refresh call that bindItem
     * makes for view type 2.
     */
    private static class LoadingViewHolder extends BaseTradeViewHolder {
        /**
         * @param view The view of item.
         */
        LoadingViewHolder(View view) {
            super(view);
        }

        @Override
        void bind(String id, String date, String thirdNo, String amount) {
        }
    }

    /**
     * Which text the footer shows is chosen by bindItem through showFooter or showNoData, not by
     * bind.
     */
    static class FooterViewHolder extends BaseTradeViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindString(R.string.trade_footer_text)
        String bottom;
        @BindString(R.string.trade_footer_no_data_text)
        String noData;

        /**
         * @param view The view of item.
         */
        FooterViewHolder(View view) {
            super(view);
            // Fills tvText, bottom and noData from the layout and resources.
            ButterKnife.bind(this, view);

        }

        public void showFooter() {
            tvText.setText(bottom);
        }

        public void showNoData() {
            tvText.setText(noData);
        }


        @Override
        void bind(String id, String date, String thirdNo, String amount) {

        }
    }

    /**
     * ViewHolder for trade record.
     */
    static class TradeRecordViewHolder extends BaseTradeViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;

        /**
         * Built once per holder and reused on every bind. "dd(E)" gives the day of the month with
         * the weekday name, and "HH:mm" gives the time in 24-hour form.
         */
        SimpleDateFormat dateFormat;
        SimpleDateFormat timeFormat;

        /**
         * @param view The view of item.
         */
        TradeRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            dateFormat = new SimpleDateFormat("dd(E)", Locale.TAIWAN);
            timeFormat = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
        }

        @Override
        void bind(String name, String amount, String time, String type) {
            tvName.setText(name);
            // The amount must be a plain integer string. Anything else throws
            // NumberFormatException.
            int money = Integer.parseInt(amount);

            // Negative amounts are red, and zero or positive amounts are green.
            if (money < 0) {
                tvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.errorRed));

            } else {
                tvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_green_500));
            }

            // For example, -1500 is grouped with commas and shown as "NT$-1,500".
            tvMoney.setText(String.format(Locale.TAIWAN, "NT$%s", NumberFormat.getInstance(Locale.TAIWAN).format(money)));
            // The time string must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the stack trace
            // is printed and the date and time views keep whatever a recycled holder showed
            // before.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
            Date date = null;
            try {
                date = sdf.parse(time);
                tvDate.setText(dateFormat.format(date));
                tvTime.setText(timeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Known payment codes map to fixed labels, e.g. "VACC" is shown as "ATM". Any other
            // code is shown unchanged.
            switch (type) {
                case "VACC":
                    tvType.setText("ATM");
                    break;
                case "CVS":
                    tvType.setText("超商代碼");
                    break;
                case "CREDIT":
                    tvType.setText("信用卡");
                    break;
                case "P2GEACC":
                    tvType.setText("電子支付帳戶");
                    break;
                default:
                    tvType.setText(type);
                    break;
            }
        }
    }

    /**
     * ViewHolder for a date row.
     */
    private static class DateViewHolder extends BaseTradeViewHolder {

        /**
         * @param view The view of item.
         */
        DateViewHolder(View view) {
            super(view);

        }

        @Override
        void bind(String id, String name, String date, String amount) {
            // Looks the view up again on every bind, because this holder keeps no field for it.
            TextView tvDate = itemView.findViewById(R.id.tv_date);
            tvDate.setText(date);
        }
    }


}
