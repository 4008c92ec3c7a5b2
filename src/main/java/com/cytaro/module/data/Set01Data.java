/*
 * Combines an integer Fee with a nested MemberBalance under MemInfo; equality and hashing defer to
 * MemberBalance for the nested part.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 會員餘額
 */
public final class Set01Data {

  /**
   * Primitive int, so a missing Fee reads as 0.
   */
  @SerializedName("Fee")
  private int fee;
  @SerializedName("MemInfo")
  private MemberBalance info;

  public final int getFee() {
    return fee;
  }

  public final MemberBalance getInfo() {
    return info;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Set01Data) {
        Set01Data otherData = (Set01Data) other;
        if ((this.fee == otherData.fee) && Intrinsics.areEqual(this.info, otherData.info)) {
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
    int feeValue = this.fee;
    // For example, fee 3 with a null info hashes to 3*31 + 0 = 93.
    int hash = feeValue * 31;
    MemberBalance infoValue = this.info;
    return hash + (infoValue != null ? infoValue.hashCode() : 0);

  }

  @Override
  public String toString() {
    return "SET01(fee=" + this.fee + ", info=" + this.info + ")";
  }


}
