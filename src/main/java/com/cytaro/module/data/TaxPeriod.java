/*
 * Maps an availability flag and a start and end date from the Gson keys Available, StartDate and
 * EndDate. Only availability has a getter; the dates are kept as raw strings and appear only in
 * equals, hashCode and toString.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * TAX04 可用狀態與期間
 */
public final class TaxPeriod {

  /**
   * Boxed so that an absent Available stays null; getAvailable then reports 0, the same as an
   * explicit 0.
   */
  @SerializedName("Available")
  private Integer available;

  @SerializedName("StartDate")
  private String startDate;

  @SerializedName("EndDate")
  private String endDate;

  public final int getAvailable() {
    Integer value = this.available;
    return value != null ? value : 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TaxPeriod) {
        TaxPeriod otherPeriod = (TaxPeriod)other;
        if (Intrinsics.areEqual(this.available, otherPeriod.available) && Intrinsics.areEqual(this.startDate, otherPeriod.startDate) && Intrinsics.areEqual(this.endDate, otherPeriod.endDate)) {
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
    Integer availableValue = this.available;
    // For example, available 1 with null dates: Integer 1 hashes to 1, giving 1*31 = 31, then
    // 31*31 = 961, plus 0, so 961.
    int hash = (availableValue != null ? availableValue.hashCode() : 0) * 31;
    String value = this.startDate;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.endDate;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "TAX04(_available=" + this.available + ", _startDate=" + this.startDate + ", _endDate=" + this.endDate + ")";
  }

}
