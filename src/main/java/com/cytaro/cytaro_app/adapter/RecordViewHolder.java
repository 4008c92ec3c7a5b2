/*
 * Abstract row holder that renders a TalkMessage. Its listener hook does nothing unless a subclass
 * overrides it.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.cytaro_app.db.TalkMessage;

abstract class RecordViewHolder extends RecyclerView.ViewHolder {
    RecordViewHolder(View view) {
        super(view);
    }
    /**
     * Empty by default, so callers can always call it, even on holders that have no clickable
     * views.
     */
    void setListener(View.OnClickListener listener){};

    abstract void bind(TalkMessage message);

}
