/*
 * Abstract row holder whose subclasses render a whole TradeDetail object in one bind call.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.module.objects.TradeDetail;

abstract class TradeDetailViewHolder extends RecyclerView.ViewHolder {
    TradeDetailViewHolder(View view) {
        super(view);
    }

    abstract void bind(TradeDetail message);
}
