/*
 * Maps two strings from the Gson keys RCODE and DECODE, each read through a getter that returns
 * empty for null while equality and hashing use the raw values.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * TAX01 結果
 */
public final class TaxResult {

  @SerializedName("RCODE")
  private String rcode;

  @SerializedName("DECODE")
  private String decode;

  public final String getRcode() {
    return rcode == null ? "" : rcode;
  }

  public final String getDecode() {
    return decode == null ? "" : decode;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TaxResult) {
        TaxResult otherResult = (TaxResult)other;
        if (Intrinsics.areEqual(this.rcode, otherResult.rcode) && Intrinsics.areEqual(this.decode, otherResult.decode)) {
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
    String value = this.rcode;
    // The rcode hash is multiplied by 31 and then the decode hash is added; both fields null hash
    // to 0.
    int hash = (value != null ? value.hashCode() : 0) * 31;
    value = this.decode;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "TAX01(_rcode=" + this.rcode + ", _decode=" + this.decode + ")";
  }

}
