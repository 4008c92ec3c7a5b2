/*
 * Carries Gson-mapped trade parameters (MerchantID, TradeInfo, TradeSha, Version) and an
 * unannotated key field, of which only key has a getter. Equality and hashing cover the four
 * mapped fields and leave key out, so two instances with different keys but the same parameters
 * are equal and share a hash.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * ATF05 交易參數
 */
public final class Atf05Data {

  @SerializedName("MerchantID")
  private String merchantId;

  @SerializedName("TradeInfo")
  private String transferInfo;

  @SerializedName("TradeSha")
  private String tradeSha;

  @SerializedName("Version")
  private String version;

  /**
   * Without an annotation Gson uses the name key under default naming; nothing here assigns it, so
   * its value comes from deserialization.
   */
  private String key;

  public final String getKey() {
    return key;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Atf05Data) {
        Atf05Data otherData = (Atf05Data) other;
        if (Intrinsics.areEqual((Object) this.merchantId, (Object) otherData.merchantId) &&
            Intrinsics.areEqual((Object) this.transferInfo, (Object) otherData.transferInfo) &&
            Intrinsics.areEqual((Object) this.tradeSha, (Object) otherData.tradeSha) &&
            Intrinsics.areEqual((Object) this.version, (Object) otherData.version)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String value = this.merchantId;
    // Hash chain in field order merchantId, transferInfo, tradeSha, version, each running sum
    // multiplied by 31 before the next is added; nulls count as 0.
    int hash = (value != null ? value.hashCode() : 0) * 31;
    value = this.transferInfo;
    int next = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.tradeSha;
    hash = (next + (value != null ? value.hashCode() : 0)) * 31;
    value = this.version;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ATF05Data(merchandId=" + this.merchantId + ", transferInfo=" + this.transferInfo + ", tradeSha=" + this.tradeSha + ", version=" + this.version + ")";
  }


}
