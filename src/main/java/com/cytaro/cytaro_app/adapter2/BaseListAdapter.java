/*
 * Abstract RecyclerView adapter that holds the item list and wires the optional click and
 * long-click listeners to each row when it is bound. The row count comes from the list size, or 0
 * while no list is set. Subclasses provide view holder creation and the two-argument bind.
 * clickListenerExtra is only stored and returned here, never attached.
 */
package com.cytaro.cytaro_app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<L extends List, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private L items;
    private OnItemClickListener itemClickListener;
    private OnItemClickListener clickListenerExtra;
    private OnItemLongClickListener itemLongClickListener;

    @Override
    public int getItemCount() {
        return getItems() != null ? getItems().size() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads){
        if( itemClickListener != null ) {
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }

        if( itemLongClickListener != null ) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v){
                    itemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

        // The base implementation forwards to the two-argument onBindViewHolder that subclasses
        // implement.
        super.onBindViewHolder(holder, position, payloads);
    }

    public OnItemClickListener getClickListenerExtra() {
        return clickListenerExtra;
    }

    public void setClickListenerExtra(OnItemClickListener listener) {
        this.clickListenerExtra = listener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener itemLongClickListener){
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setItems(L items) {
        // The list is kept by reference, so later outside edits need their own notify call.
        this.items = items;
        // Rebinds every visible row, which also reattaches the current listeners.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public L getItems() {
        return items;
    }
}
