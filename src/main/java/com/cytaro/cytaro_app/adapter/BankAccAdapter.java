/*
 * Shows each BindBank's bank name and account number in rows inflated from item_bankacc_verify.
 * Every row is built by inflateViewHolder and filled by bindItem, and the holder type comes from
 * this package.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.adapter2.BaseListAdapter;

public class BankAccAdapter extends BaseListAdapter<java.util.List<com.cytaro.cytaro_app.db.BindBank>, RecyclerView.ViewHolder> {
    @Override
    public int getItemViewType(int position) {
        // Passes straight through, so the view type is whatever BaseListAdapter reports.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on inflateViewHolder being the only source of holders.
        bindItem((BankAccViewHolder) holder, position);
    }

    public void bindItem(final BankAccViewHolder holder, int position) {
        // Tags the row with its adapter position as a string, e.g. position 2 becomes "2". The tag
        // is set only at bind time, so it can lag if rows move without a rebind.
        holder.itemView.setTag(String.valueOf(holder.getAdapterPosition()));
        holder.tvBankName.setText(getItems().get(position).getBankName());
        holder.tvBankAcc.setText(getItems().get(position).getAccount());
    }

    public BankAccViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bankacc_verify, parent, false);
        return new BankAccViewHolder(view);
    }
}
