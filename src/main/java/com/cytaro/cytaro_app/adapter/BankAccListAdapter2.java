/*
 * Lists bound bank accounts, using the same layout for every row whatever the viewType. Each row
 * shows the bank name, the account and a status label. The label depends on two fields: the status
 * string, and, only when that string is "1", the numeric authentication status. onBindViewHolder's
 * cast to BankViewHolder holds because createHolder is the only place holders are made.
 */
package com.cytaro.cytaro_app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;
import com.cytaro.cytaro_app.db.BindBank;

public class BankAccListAdapter2 extends BaseListAdapter<java.util.List<com.cytaro.cytaro_app.db.BindBank>, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BankViewHolder)holder, position);
    }

    public void bindItem(BankViewHolder holder, int position) {
        // There is no bounds or null check, so position must be below getItems().size() and the
        // list must be set.
        holder.bind(getItems().get(position));
    }

    public BankViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bankacc_list, parent, false);
        return new BankViewHolder(itemView);
    }


    static class BankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_cardview_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_cardview_bank_acc)
        TextView tvBankAcc;

        public BankViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(BindBank bindBank) {
            // TextUtils.equals accepts null, so a null status goes to the else branch and shows
            // the disabled label.
            if (TextUtils.equals("1", bindBank.getStatus())) {
                // Authentication status values 0 to 3 each map to one label. Any other value
                // leaves tvStatus with whatever text it already had.
                switch (bindBank.getAuthStatus()) {
                    case 0:
                        tvStatus.setText("未驗證");
                        break;
                    case 1:
                        tvStatus.setText("驗證成功");
                        break;
                    case 2:
                        tvStatus.setText("驗證中");
                        break;
                    case 3:
                        tvStatus.setText("驗證失敗");
                        break;
                }
            } else {
                // Any status other than "1" shows this label and ignores the authentication status
                // entirely.
                tvStatus.setText("停用中");
            }

            tvBankName.setText(bindBank.getBankName());
            tvBankAcc.setText(bindBank.getAccount());
        }
    }
}
