package com.cytaro.cytaro_app;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/** The merchant's EPG payment links: product, amount and sales, with its QR code and its page. */
class EpgAdapter extends BaseAdapter {
    private final EpgFragment fragment;
    private final List<Map<String, String>> links;

    EpgAdapter(EpgFragment fragment, List<Map<String, String>> links) {
        this.fragment = fragment;
        this.links = links;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        // SysID must be a numeric string; a missing or non-numeric one throws
        // NumberFormatException.
        return Long.parseLong(links.get(position).get("SysID"));
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused, so every field and listener below is set again and nothing
        // carries over from its previous link.
        if (row == null) row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epg, parent, false);
        final Map<String, String> link = links.get(position);
        ((TextView) row.findViewById(R.id.tvProduct)).setText(link.get("Product"));
        ((TextView) row.findViewById(R.id.tvAmount)).setText(link.get("Amount"));
        ((TextView) row.findViewById(R.id.tvCount)).setText(link.get("Count"));
        // Each listener captures this row's link map, so a recycled row gets fresh ones on each
        // bind.
        row.findViewById(R.id.btnQrcode).setOnClickListener(v -> fragment.showQrCodeDialog(link.get("Link"), link.get("Product")));
        // The page opens in EpgWebviewActivity, which receives the link under EPG_URL.
        row.findViewById(R.id.btnOpen).setOnClickListener(v -> fragment.startActivity(
                new Intent(fragment.getActivity(), EpgWebviewActivity.class).putExtra("EPG_URL", link.get("Link"))));
        return row;
    }
}
