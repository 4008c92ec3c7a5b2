/*
 * Holds a merchant record with nine Gson-mapped string fields, each read through a getter that
 * turns null into an empty string. It also has signature, total and responseBody, which setters
 * can fill after parsing. Unlike most of the sibling data classes it defines no equals, hashCode
 * or toString, so instances compare by identity.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 店家資料
 */
public final class MerchantInfo2 {

  @SerializedName("MerID")
  private String merchantId;

  @SerializedName("MerStatus")
  private String merchantStatus;

  @SerializedName("MerName")
  private String merchantName;

  @SerializedName("MerEName")
  private String merchantEName;

  @SerializedName("MerMemID")
  private String merchantMemberId;

  @SerializedName("MerMemName")
  private String merchantMemberName;

  @SerializedName("MerMemEName")
  private String merchantMemberEName;

  @SerializedName("MerExportDay")
  private String exportDay;

  @SerializedName("MemAccCode")
  private String memAccCode;

  /**
   * These three carry no SerializedName; under Gson's default naming they match the keys
   * signature, total and responseBody, and the setters below can also assign them.
   */
  private String signature;
  private int total;

  private String responseBody;

  public final String getMerchantId() {
    return merchantId == null ? "" : merchantId;
  }

  public final void setTotal(int total) {
    this.total = total;
  }

  public final void setSignature(String signature) {
    // Throws if given null, so a value stored through this setter is never null; if neither Gson
    // nor the setter has set it, getSignature returns null.
    Intrinsics.checkParameterIsNotNull(signature, "<set-?>");
    this.signature = signature;
  }

  public final String getMerchantStatus() {
    return merchantStatus == null ? "" : merchantStatus;
  }

  public final void setResponseBody(String responseBody) {
    // Same null check as setSignature; getResponseBody, unlike the mapped getters, returns the raw
    // field and can be null when it was never set.
    Intrinsics.checkParameterIsNotNull(responseBody, "<set-?>");
    this.responseBody = responseBody;
  }

  public final String getMerchantName() {
    return merchantName == null ? "" : merchantName;
  }

  public final String getMerchantEName() {
    return merchantEName == null ? "" : merchantEName;
  }

  public final String getMerchantMemberId() {
    return merchantMemberId == null ? "" : merchantMemberId;
  }

  public final String getMerchantMemberName() {
    return merchantMemberName == null ? "" : merchantMemberName;
  }

  public final String getMerchantMemberEName() {
    return merchantMemberEName == null ? "" : merchantMemberEName;
  }

  public final String getExportDay() {
    return exportDay == null ? "" : exportDay;
  }

  public final String getMemAccCode() {
    return memAccCode == null ? "" : memAccCode;
  }

  public final String getSignature() {
    return signature;
  }

  public final int getTotal() {
    return total;
  }

  public final String getResponseBody() {
    return responseBody;
  }
}
