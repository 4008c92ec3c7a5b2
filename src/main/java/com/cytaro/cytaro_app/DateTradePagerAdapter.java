package com.cytaro.cytaro_app;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Map;

/** Trades by date: one tab per trade status (TAB_TITLE). */
class DateTradePagerAdapter extends TradePagerAdapter {
    DateTradePagerAdapter(Context context, FragmentManager manager, List<Map<String, String>> tabs) {
        // Passes TAB_TITLE as the key for this adapter's tabs; merchant tabs pass MerName instead.
        super(manager, tabs, "TAB_TITLE");
    }
}
