/*
 * Holds the PToken and OrderAmt strings of an order as parsed, each read back as "" when absent.
 * With no equals override, it compares by identity.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

/**
 * 訂單交易資料（含P Token
 */
public final class TradeTokenInfo {
    @SerializedName("PToken")
    private String pToken;
    @SerializedName("OrderAmt")
    private String orderAmount;

    public final String getPToken() {
        String str = this.pToken;
        return str != null ? str : "";
    }

    public final String getOrderAmount() {
        String str = this.orderAmount;
        return str != null ? str : "";
    }
}
