package com.cytaro.cytaro_app;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** The news list: one row per announcement with its date and title. */
class EventAdapter extends SimpleAdapter {
    EventAdapter(Context context, List<? extends Map<String, ?>> news) {
        // Each row's Date and Title values fill tvDate and tvTitle, paired by array position.
        super(context, news, R.layout.item_news, new String[] {"Date", "Title"}, new int[] {R.id.tvDate, R.id.tvTitle});
    }
}
