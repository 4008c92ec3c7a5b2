/*
 * Holds four Gson-mapped trade parameters and turns them into a URL query string through
 * QueryStringBuilder.buildQuery. There are no setters or constructor, so the fields are filled by
 * deserialization and toQueryString is how the values leave the object. equals, hashCode and
 * toString treat the four fields together as the object's value.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import com.cytaro.module.util.QueryStringBuilder;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * ATF09 交易參數
 */
public final class Atf09Data {

  @SerializedName("MerchantID")
  private String merchantId;

  @SerializedName("TradeInfo")
  private String tradeInfo;

  @SerializedName("TradeSha")
  private String tradeSha;

  @SerializedName("Version")
  private String version;

  public final String toQueryString() {
    // A HashMap keeps no insertion order, so any parameter order in the output is decided by
    // buildQuery, not by the put sequence below. Null fields are still put as entries; how they
    // are rendered is up to buildQuery.
    Map values = (Map)(new HashMap());
    values.put("MerchantID", merchantId);
    values.put("TradeInfo", tradeInfo);
    values.put("TradeSha", tradeSha);
    values.put("Version", version);
    // UTF-8 is the requested encoding; the null check that follows throws if buildQuery returns
    // null, so a returned value is never null.
    String query = QueryStringBuilder.buildQuery(values, "UTF-8");
    Intrinsics.checkExpressionValueIsNotNull((Object)query, "URLBuilder.httpBuildQuery(values, \"UTF-8\")");
    return query;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Atf09Data) {
        Atf09Data otherData = (Atf09Data)other;
        if (Intrinsics.areEqual(this.merchantId, otherData.merchantId) && Intrinsics.areEqual(this.tradeInfo, otherData.tradeInfo) && Intrinsics.areEqual(this.tradeSha, otherData.tradeSha) && Intrinsics.areEqual(this.version, otherData.version)) {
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
    int hash = (value != null ? value.hashCode() : 0) * 31;
    value = this.tradeInfo;
    int next = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.tradeSha;
    hash = (next + (value != null ? value.hashCode() : 0)) * 31;
    value = this.version;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ATF09Data(merchandId=" + this.merchantId + ", transferInfo=" + this.tradeInfo + ", tradeSha=" + this.tradeSha + ", version=" + this.version + ")";
  }

}
