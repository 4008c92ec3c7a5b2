/*
 * Holds the OrderAmt value as the raw string from JSON, with null read as ""; no number parsing
 * happens here.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

/**
 * 支付訂單金額
 */
public final class OrderAmount {
    @SerializedName("OrderAmt")
    private String orderAmount;

    public final String getOrderAmount() {
        String str = this.orderAmount;
        return str != null ? str : "";
    }
}
