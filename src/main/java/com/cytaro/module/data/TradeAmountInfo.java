/*
 * Holds the PToken and TradeAmt strings of a trade as parsed, each read back as "" when absent.
 * The class has no equals, so comparisons are by identity.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

public final class TradeAmountInfo {
    @SerializedName("PToken")
    private String pToken;
    @SerializedName("TradeAmt")
    private String tradeAmount;

    public final String getPToken() {
        String str = this.pToken;
        return str != null ? str : "";
    }

    public final String getTradeAmount() {
        String str = this.tradeAmount;
        return str != null ? str : "";
    }
}
