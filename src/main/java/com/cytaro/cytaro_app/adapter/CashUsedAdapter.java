package com.cytaro.cytaro_app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.greendao.gen.CashFeedback;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.Date;
import java.util.List;

/**
 * Each row is a CashFeedback whose serial status drives both the row kind and the status: "NO_DATA_1"
 * or "NO_DATA_2" rows show a footer message, any other serial status is a card row.
 */
public class CashUsedAdapter extends BaseListAdapter<List<CashFeedback>, RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Footer rows return -1 and card rows return 0; onCreateViewHolder relies on the same two
     * values to pick a layout.
     */
    @Override
    public int getItemViewType(int position) {
        // A null serial status throws here, since a switch on a String calls hashCode on it.
        switch (getItems().get(position).getSerialStatus()){
            case "NO_DATA_1":
            case "NO_DATA_2":
                // 無資料時顯示 footer
                return -1;
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than -1 falls through to the card layout, so an unknown type still gets a
        // CashViewHolder.
        switch (viewType){
            case -1:
                View mFootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(mFootView);
            case 0:
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cash_balance, parent, false);
                return new CashViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below match getItemViewType: a NO_DATA serial status must have produced a
        // FooterViewHolder, or the cast fails.
        CashFeedback cashItem = getItems().get(position);

        if (cashItem!=null) {
            switch (cashItem.getSerialStatus()){
                case "NO_DATA_1":
                    ((FooterViewHolder) holder).setFooterText("無已兌換現金卡 _(:з」∠)_");
                    break;
                case "NO_DATA_2":
                    ((FooterViewHolder) holder).setFooterText("無任何專屬現金卡 _(:з」∠)_");
                    break;
                default:
                    CashViewHolder cashHolder = (CashViewHolder) holder;
                    cashHolder.bind(
                            cashItem.getProcessId(),
                            cashItem.getSerialPassword(),
                            cashItem.getSerialStatus(),
                            cashItem.getExpireDt(),
                            cashItem.getExchangeDt()
                    );


                    // 僅狀態 "1" 的項目可點擊
                    switch (cashItem.getSerialStatus()){
                        case "1":
                            // The listener is set on status "1" and explicitly cleared otherwise,
                            // because recycled views keep the listener of the row they last
                            // showed.
                            cashHolder.itemView.setOnClickListener(v -> {
                                String mainUsed = cashItem.getSerialPass();
                                // Only a serial pass value of exactly "1" passes the row view; any
                                // other value, including null, passes null as the view with the
                                // same position.
                                if(mainUsed != null && mainUsed.equals("1")){
                                    getClickListenerExtra().onItemClick(v,((CashUsedAdapter.CashViewHolder) holder).getAdapterPosition());
                                }else{
                                    getClickListenerExtra().onItemClick(null,((CashUsedAdapter.CashViewHolder) holder).getAdapterPosition());
                                }
                            });
                            break;
                        default:
                            cashHolder.itemView.setOnClickListener(null);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Card row showing the process id as the serial number, the amount, a status icon and one date.
     */
    static class CashViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_serial_no) TextView tvSerialNo;
        @BindView(R.id.tv_amount) TextView tvAmount;

        @BindView(R.id.tv_date_type) TextView tvDateType;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.img_use) ImageView imgUse;

        public CashViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Status "1" shows the deadline, "3" shows the exchange date, anything else shows the
         * deadline with a generic label and no icon.
         */
        public void bind(String type,String amount,String status,Date deadline,Date exchange) {
            tvSerialNo.setText(type);
            tvAmount.setText(String.format("NT$%s", amount));

            switch (status){
                case "1":
                    imgUse.setImageResource(R.drawable.ic_change_1);
                    tvDateType.setText("截止日期：");
                    // A null date leaves tvDate unchanged, so a recycled view can still show the
                    // date of an earlier row.
                    if(deadline != null) {
                        tvDate.setText(AmountFormatter.formatDate(deadline));
                    }
                    break;
                case "3":
                    imgUse.setImageResource(R.drawable.ic_change_2);
                    tvDateType.setText("兌換日期：");
                    if(exchange != null) {
                        tvDate.setText(AmountFormatter.formatDate(exchange));
                    }
                    break;
                default:
                    imgUse.setImageDrawable(null);
                    tvDateType.setText("日期：");
                    if(deadline != null) {
                        tvDate.setText(AmountFormatter.formatDate(deadline));
                    }
                    break;
            }
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text) TextView tvText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setFooterText(String text) {
            tvText.setText(text);
        }
    }
}
