/*
 * Callback that receives the clicked row's view and its adapter position.
 */
package com.cytaro.cytaro_app.adapter2;

import android.view.View;

public interface OnItemClickListener{
    void onItemClick(View view, int position);
}
