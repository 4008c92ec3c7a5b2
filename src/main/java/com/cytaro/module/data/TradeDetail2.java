/*
 * Holds the detail fields of one trade, all as strings taken straight from JSON: the IDs, the
 * amount, the payment type and time, and the linked bank. Every getter gives "" for a null. No
 * value is parsed or checked, so TradeAmt stays text and PaymentTime keeps whatever format the
 * payload used. The class has no equals or hashCode, so any type that compares it does so by
 * identity.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

public final class TradeDetail2 {
    @SerializedName("MerID")
    private String merchantId;
    @SerializedName("OrderNo")
    private String orderNo;
    @SerializedName("TradeNo")
    private String tradeNo;
    @SerializedName("TradeAmt")
    private String tradeAmount;
    @SerializedName("PaymentType")
    private String paymentType;
    @SerializedName("PaymentTime")
    private String paymentTime;
    @SerializedName("PaymentTypeName")
    private String paymentTypeName;
    /**
     * Both AccLink fields read "" when the payload leaves them out, the same as when it sends an
     * empty value explicitly.
     */
    @SerializedName("AccLinkBank")
    private String accLinkBank;
    @SerializedName("AccLinkBankName")
    private String accLinkBankName;

    public final String getMerchantId() {
        String str = this.merchantId;
        return str != null ? str : "";
    }

    public final String getOrderNo() {
        String str = this.orderNo;
        return str != null ? str : "";
    }

    public final String getTradeNo() {
        String str = this.tradeNo;
        return str != null ? str : "";
    }

    public final String getTradeAmount() {
        String str = this.tradeAmount;
        return str != null ? str : "";
    }

    public final String getPaymentType() {
        String str = this.paymentType;
        return str != null ? str : "";
    }


    public final String getPaymentTime() {
        String str = this.paymentTime;
        return str != null ? str : "";
    }

    public final String getPaymentTypeName() {
        String str = this.paymentTypeName;
        return str != null ? str : "";
    }

    public final String getAccLinkBank() {
        String str = this.accLinkBank;
        return str != null ? str : "";
    }

    public final String getAccLinkBankName() {
        String str = this.accLinkBankName;
        return str != null ? str : "";
    }

}
