/*
 * Lists payment tools as draggable rows, showing each map's name entry as the title and its no
 * entry as the subtitle. The list starts empty. onMove swaps rows in place and the view follows
 * through notifyItemMoved, while swipes do nothing.
 */
package com.cytaro.cytaro_app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.home.swipe.ItemStateListener;
import com.cytaro.cytaro_app.home.swipe.SwipeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PaymentSettingAdapter extends RecyclerView.Adapter implements SwipeListener {
    private List<HashMap<String, String>> items = new ArrayList<>();
    /**
     * This is the same list object as items, so a swap through this field also changes what
     * getItemCount and bindPayment read.
     */
    private List<HashMap<String, String>> reorderedItems = items;

    @Override
    public int getItemCount() {
        return items.size();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPaymentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPayment((PaymentViewHolder) holder, position);
    }

    /**
     * A map without a name or no entry passes null to setText, which leaves that text empty.
     */
    public void bindPayment(PaymentViewHolder holder, int position) {
        holder.tvTitle.setText(items.get(position).get("name"));
        holder.tvSub.setText(items.get(position).get("no"));

    }

    public PaymentViewHolder createPaymentViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_tool, parent, false);
        PaymentViewHolder holder = new PaymentViewHolder(viewItem);
        return holder;
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // The list changes before the view is told, so any rebind after the move already reads the
        // new order. Returning true accepts the move.
        Collections.swap(reorderedItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(int position) {

    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder implements ItemStateListener {
        @BindView(R.id.tv_item_pt_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_pt_sub)
        TextView tvSub;

        public PaymentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onDragStarted() {
            // Grey while dragged, transparent again once dropped.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onDragEnded() {
            itemView.setBackgroundColor(0x00000000);
        }
    }
}
