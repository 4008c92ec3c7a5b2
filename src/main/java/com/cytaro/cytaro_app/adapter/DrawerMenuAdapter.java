package com.cytaro.cytaro_app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The drawer's menu: one checkable row per title. */
public class DrawerMenuAdapter extends ArrayAdapter<String> {
    public DrawerMenuAdapter(Context context, String[] titles) {
        // The activated row layout lets the list highlight the checked entry.
        super(context, android.R.layout.simple_list_item_activated_1, android.R.id.text1, titles);
    }
}
