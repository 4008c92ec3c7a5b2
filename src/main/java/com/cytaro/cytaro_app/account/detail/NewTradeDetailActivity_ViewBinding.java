/*
 * Connects the trade detail layout to NewTradeDetailActivity. The constructor finds each required
 * view in the source view and stores it in the activity's fields. It also hooks nine clickable
 * views to debouncing listeners that all forward to the activity's single onClick(View). unbind()
 * reverses this by nulling the activity's view fields and detaching every listener. The intended
 * sequence is one construction, then at most one unbind, because a second unbind throws. Clickable
 * views are also kept in this object's own fields, so unbind can still reach them after the
 * activity's references are gone.
 */
package com.cytaro.cytaro_app.account.detail;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class NewTradeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; null marks the bindings as already released.
     */
    private NewTradeDetailActivity target;

    /**
     * Kept so unbind can remove the click listener, one field per clickable view; eight of the
     * nine are not assigned to any activity field here.
     */
    private View viewTradeNo;
    private View viewNextHistory;
    private View viewRefund;
    private View viewOtherTrade;
    private View viewMerchantRefund;
    private View viewMerchantTradeArgue;
    private View viewItemStatus;
    private View viewCreditcardCancelAuth;
    private View viewCreditcardClose;

    /**
     * Each lookup goes through Butterknife's Utils, which throws IllegalStateException naming the
     * quoted field or method if the id is missing from source or the view has the wrong class, so
     * every id below must exist in the inflated layout.
     */
    public NewTradeDetailActivity_ViewBinding(NewTradeDetailActivity target, View source) {
        // Used only by unbind; the listeners below capture the constructor parameter, not this
        // field.
        this.target = target;

        // Plain view fields: found, type-checked against the given class and assigned, with no
        // listener attached.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'tvItemStatus'", TextView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tv_item_amt, "field 'tvItemAmt'", TextView.class);
        target.tvItemOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_item_order_amt, "field 'tvItemOrderAmt'", TextView.class);
        target.tvBuyerFee = Utils.findRequiredViewAsType(source, R.id.tv_buyer_fee, "field 'tvBuyerFee'", TextView.class);
        target.tvItemChannelAmt = Utils.findRequiredViewAsType(source, R.id.tv_item_channel_amt, "field 'tvItemChannelAmt'", TextView.class);
        target.tvItemTradeDate = Utils.findRequiredViewAsType(source, R.id.tv_item_trade_date, "field 'tvItemTradeDate'", TextView.class);
        target.tvItemPayType = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_type, "field 'tvItemPayType'", TextView.class);
        target.tvItemCurrency = Utils.findRequiredViewAsType(source, R.id.tv_item_currency, "field 'tvItemCurrency'", TextView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
        target.tvPosNumber = Utils.findRequiredViewAsType(source, R.id.tv_pos_number, "field 'tvPosNumber'", TextView.class);
        target.tvMerchantOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_merchant_order_number, "field 'tvMerchantOrderNumber'", TextView.class);
        target.tvCashTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_cash_trade_number, "field 'tvCashTradeNumber'", TextView.class);
        // tvTradeNo is both a field and a click target, so it is fetched untyped once and kept in
        // viewTradeNo for unbind, then cast for the activity field; the description string names
        // both uses for the error message.
        viewTradeNo = Utils.findRequiredView(source, R.id.tv_trade_no, "field 'tvTradeNo' and method 'onClick'");
        target.tvTradeNo = Utils.castView(viewTradeNo, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
        // DebouncingOnClickListener shares one enabled flag among all debounced listeners and
        // re-enables it with a post to the main thread, so a fast double tap calls onClick only
        // once.
        viewTradeNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onClick(View), so the activity must tell the
                // sources apart by the view's id.
                target.onClick(v);
            }
        });
        target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        target.llOtherTrade = Utils.findRequiredViewAsType(source, R.id.ll_other_trade, "field 'llOtherTrade'", LinearLayout.class);
        target.llMerchantRefund = Utils.findRequiredViewAsType(source, R.id.ll_merchant_refund, "field 'llMerchantRefund'", LinearLayout.class);
        target.llMerchantTradeArgue = Utils.findRequiredViewAsType(source, R.id.ll_merchant_trade_argue, "field 'llMerchantTradeArgue'", LinearLayout.class);
        target.tvTitleShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_shop_number, "field 'tvTitleShopNumber'", TextView.class);
        target.tvTitlePosNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_pos_number, "field 'tvTitlePosNumber'", TextView.class);
        target.tvTitleCashNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_cash_number, "field 'tvTitleCashNumber'", TextView.class);
        target.tvTradeItemCurrency = Utils.findRequiredViewAsType(source, R.id.tv_trade_item_currency, "field 'tvTradeItemCurrency'", TextView.class);
        target.tvTitleChannelAmt = Utils.findRequiredViewAsType(source, R.id.tv_title_channel_amt, "field 'tvTitleChannelAmt'", TextView.class);
        target.tvTitleBuyerFee = Utils.findRequiredViewAsType(source, R.id.tv_title_buyer_fee, "field 'tvTitleBuyerFee'", TextView.class);
        target.llCreditcardCancelAuth = Utils.findRequiredViewAsType(source, R.id.ll_creditcard_cancel_auth, "field 'llCreditcardCancelAuth'", LinearLayout.class);
        target.llCreditcardClose = Utils.findRequiredViewAsType(source, R.id.ll_creditcard_close, "field 'llCreditcardClose'", LinearLayout.class);
        // The ViewStub is bound as a field like the others; nothing it inflates is bound here.
        target.viewStubCreditCard = Utils.findRequiredViewAsType(source, R.id.view_stub_credit_card, "field 'viewStubCreditCard'", ViewStub.class);
        // Click-only bindings: each view is found untyped and kept in a field of this class so
        // unbind can detach it, but it is not assigned to the activity, and the description
        // mentions only the method.
        viewNextHistory = Utils.findRequiredView(source, R.id.btn_next_history, "method 'onClick'");
        viewNextHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRefund = Utils.findRequiredView(source, R.id.btn_refund, "method 'onClick'");
        viewRefund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewOtherTrade = Utils.findRequiredView(source, R.id.btn_other_trade, "method 'onClick'");
        viewOtherTrade.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewMerchantRefund = Utils.findRequiredView(source, R.id.btn_merchant_refund, "method 'onClick'");
        viewMerchantRefund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewMerchantTradeArgue = Utils.findRequiredView(source, R.id.btn_merchant_trade_argue, "method 'onClick'");
        viewMerchantTradeArgue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The status row is clickable too, and its clicks go through the same onClick as the
        // buttons.
        viewItemStatus = Utils.findRequiredView(source, R.id.ll_item_status, "method 'onClick'");
        viewItemStatus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewCreditcardCancelAuth = Utils.findRequiredView(source, R.id.btn_creditcard_cancel_auth, "method 'onClick'");
        viewCreditcardCancelAuth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewCreditcardClose = Utils.findRequiredView(source, R.id.btn_creditcard_close, "method 'onClick'");
        viewCreditcardClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and cleared first, so the null check makes any second
        // call throw IllegalStateException.
        NewTradeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops it from holding the old layout after unbind.
        target.toolbar = null;
        target.tvItemStatus = null;
        target.tvItemName = null;
        target.tvItemAmt = null;
        target.tvItemOrderAmt = null;
        target.tvBuyerFee = null;
        target.tvItemChannelAmt = null;
        target.tvItemTradeDate = null;
        target.tvItemPayType = null;
        target.tvItemCurrency = null;
        target.tvMerchantName = null;
        target.tvShopNumber = null;
        target.tvPosNumber = null;
        target.tvMerchantOrderNumber = null;
        target.tvCashTradeNumber = null;
        target.tvTradeNo = null;
        target.llRefund = null;
        target.llOtherTrade = null;
        target.llMerchantRefund = null;
        target.llMerchantTradeArgue = null;
        target.tvTitleShopNumber = null;
        target.tvTitlePosNumber = null;
        target.tvTitleCashNumber = null;
        target.tvTradeItemCurrency = null;
        target.tvTitleChannelAmt = null;
        target.tvTitleBuyerFee = null;
        target.llCreditcardCancelAuth = null;
        target.llCreditcardClose = null;
        target.viewStubCreditCard = null;

        // Each listener must be removed because it holds the activity through the captured
        // constructor parameter; nulling this class's fields alone would leave the views
        // referencing it.
        viewTradeNo.setOnClickListener(null);
        viewTradeNo = null;
        viewNextHistory.setOnClickListener(null);
        viewNextHistory = null;
        viewRefund.setOnClickListener(null);
        viewRefund = null;
        viewOtherTrade.setOnClickListener(null);
        viewOtherTrade = null;
        viewMerchantRefund.setOnClickListener(null);
        viewMerchantRefund = null;
        viewMerchantTradeArgue.setOnClickListener(null);
        viewMerchantTradeArgue = null;
        viewItemStatus.setOnClickListener(null);
        viewItemStatus = null;
        viewCreditcardCancelAuth.setOnClickListener(null);
        viewCreditcardCancelAuth = null;
        viewCreditcardClose.setOnClickListener(null);
        viewCreditcardClose = null;
    }
}
