/*
 * Callback that receives the long-pressed row's view and its adapter position.
 */
package com.cytaro.cytaro_app.adapter2;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
