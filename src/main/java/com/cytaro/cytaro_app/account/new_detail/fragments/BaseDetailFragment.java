package com.cytaro.cytaro_app.account.new_detail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytaro.module.objects.TradeDetail;
import com.cytaro.cytaro_app.R;

/**
 * The trade shown in TradeDetailActivity's container (the same fields NewTradeDetailActivity shows:
 * number, status, item, amount, time, payment type and merchant); each kind of trade has its
 * subclass.
 */
public abstract class BaseDetailFragment extends Fragment {
    /**
     * Must be set through setTradeDetail before the view is created, because onCreateView reads it
     * with no null check. It lives only in this field, so a fragment rebuilt by the system starts
     * with it unset.
     */
    private TradeDetail tradeDetail;

    public void setTradeDetail(TradeDetail tradeDetail) {
        this.tradeDetail = tradeDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_trade_detail, container, false);
        TradeDetail d = tradeDetail;
        ((TextView) view.findViewById(R.id.tv_trade_no)).setText(d.getRefundStatus());
        ((TextView) view.findViewById(R.id.tv_item_status)).setText(d.getMerchantOrderNo());
        ((TextView) view.findViewById(R.id.tv_item_name)).setText(d.getTradeNo());
        ((TextView) view.findViewById(R.id.tv_item_amt)).setText(d.getItemDesc() + "$" + d.getReturnUrl());
        ((TextView) view.findViewById(R.id.tv_item_trade_date)).setText(d.getInvoiceNo());
        ((TextView) view.findViewById(R.id.tv_item_pay_type)).setText(d.getResultMessage());
        ((TextView) view.findViewById(R.id.tv_merchant_name)).setText(d.getIpAddress());
        return view;
    }
}
