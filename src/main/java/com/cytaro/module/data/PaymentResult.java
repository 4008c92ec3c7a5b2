/*
 * Maps a payment outcome from nine Gson keys: merchant, order and trade numbers, amount, payment
 * type, time, type name and linked bank. Every getter replaces null with an empty string, so
 * callers cannot tell a missing key from an empty value. There is no equals or hashCode, so
 * comparisons are by identity.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

/**
 * 交易結果
 */
public final class PaymentResult {

  @SerializedName("MerID")
  private String merchantId;

  @SerializedName("OrderNo")
  private String orderNo;

  @SerializedName("TradeNo")
  private String tradeNo;

  /**
   * The amount is kept as a string exactly as received and no numeric parsing happens here, so
   * callers converting it must handle an empty result.
   */
  @SerializedName("OrderAmt")
  private String orderAmount;

  @SerializedName("PaymentType")
  private String paymentType;

  @SerializedName("PaymentTime")
  private String paymentTime;

  @SerializedName("PaymentTypeName")
  private String paymentTypeName;

  @SerializedName("AccLinkBank")
  private String accLinkBank;

  @SerializedName("AccLinkBankName")
  private String accLinkBankName;

  public final String getMerchantId() {
    return merchantId == null ? "" : merchantId;
  }

  public final String getOrderNo() {
    return orderNo == null ? "" : orderNo;
  }

  public final String getTradeNo() {
    return tradeNo == null ? "" : tradeNo;
  }

  public final String getOrderAmount() {
    return orderAmount == null ? "" : orderAmount;
  }

  public final String getPaymentType() {
    return paymentType == null ? "" : paymentType;
  }

  public final String getPaymentTime() {
    return paymentTime == null ? "" : paymentTime;
  }

  public final String getPaymentTypeName() {
    return paymentTypeName == null ? "" : paymentTypeName;
  }

  public final String getAccLinkBank() {
    return accLinkBank == null ? "" : accLinkBank;
  }

  public final String getAccLinkBankName() {
    return accLinkBankName == null ? "" : accLinkBankName;
  }
}
