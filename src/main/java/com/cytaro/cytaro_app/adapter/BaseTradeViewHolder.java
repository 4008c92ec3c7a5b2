/*
 * Common base for every row holder in TradeInfoListAdapter. The adapter calls the same four-string
 * bind on all of them, and each subclass decides which values it uses.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for ViewHolder in {@link TradeInfoListAdapter}.
 */
abstract class BaseTradeViewHolder extends RecyclerView.ViewHolder {
    BaseTradeViewHolder(View view) {
        super(view);
    }

    abstract void bind(String id, String name, String date, String amount);
}
