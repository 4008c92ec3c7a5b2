/*
 * Abstract RecyclerView row holder whose subclasses render a row from an id, an int date, a third
 * number and an amount.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class AbstractInfoViewHolder extends RecyclerView.ViewHolder {
    AbstractInfoViewHolder(View view) {
        super(view);
    }

    abstract void bind(String id, int date, String thirdNo, String amount);
}
