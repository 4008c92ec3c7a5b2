/*
 * Lists bound bank accounts plus an "add bank account" row. Each BindBank's use type is its view
 * type, and 87 marks the add row. inflateViewHolder picks the layout and holder class from the
 * view type, and bindItem either sets up the add row's click listener or fills a bank row. Both
 * holder classes share the base AddBankViewHolder, so one cast covers every row.
 */
package com.cytaro.cytaro_app.adapter;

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

public class WithdrawBanksAdapter extends BaseListAdapter<java.util.List<com.cytaro.cytaro_app.db.BindBank>, RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // The use type becomes the view type directly, so 87 selects the add-row layout and any
        // other value selects a bank row.
        return getItems().get(position).getUseType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works for both kinds of row, because BankViewHodler extends AddBankViewHolder.
        bindItem((AddBankViewHolder) holder, position);
    }

    public void bindItem(final AddBankViewHolder holder, int position) {

        // view type 87 is the "add bank account" row
        if (87 == holder.getItemViewType()) {
            // Only the add row is clickable. The position is read at click time and passed to the
            // shared item-click listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClickListenerExtra().onItemClick(view, holder.getAdapterPosition());
                }
            });
        } else {
            BindBank bindBank = getItems().get(position);
            // The cast holds because any view type other than 87 was inflated as a BankViewHodler.
            BankViewHodler bankViewHodler = (BankViewHodler) holder;
            bankViewHodler.bindBank(bindBank);

        }
    }

    public AddBankViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        AddBankViewHolder holder;
        View view;
        // Any value other than 87 gets the bank layout, so no use type is ever rejected.
        if ((viewType != 87)) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bankacc_verify, parent, false);
            holder = new BankViewHodler(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bankacc_add, parent, false);
            holder = new AddBankViewHolder(view);
        }
        return holder;
    }


    /**
     * Extends AddBankViewHolder so the adapter can treat every row as that base type.
     */
    static class BankViewHodler extends AddBankViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_acc)
        TextView tvBankAcc;


        public BankViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindBank(BindBank bindBank) {
            tvBankName.setText(bindBank.getBankName());
            tvBankAcc.setText(bindBank.getAccount());
        }
    }

    static class AddBankViewHolder extends RecyclerView.ViewHolder {
        public AddBankViewHolder(View view) {
            super(view);
        }
    }
}
