package com.cytaro.cytaro_app;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Map;

/** Trades by merchant: one tab per merchant (MerName). */
class MerchantsPagerAdapter extends TradePagerAdapter {
    MerchantsPagerAdapter(Context context, FragmentManager manager, List<Map<String, String>> merchants) {
        super(manager, merchants, "MerName");
    }

    String getPageLabel(int position) {
        // String.valueOf turns a null title into the text "null", so this never returns null.
        return String.valueOf(getPageTitle(position));
    }
}
