/*
 * Maps a member's id and two integer balances from the Gson keys MemID, AccAmt and StoreAmt. Both
 * balances are primitive ints, so missing keys read as 0 and cannot be told apart from a real zero
 * balance.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 會員餘額
 */
public final class MemberBalance {

  @SerializedName("MemID")
  private String memberId;

  @SerializedName("AccAmt")
  private int recBalance;

  @SerializedName("StoreAmt")
  private int dpsBalance;

  public final int getRecBalance() {
    return recBalance;
  }

  public final int getDpsBalance() {
    return dpsBalance;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof MemberBalance) {
        MemberBalance otherBalance = (MemberBalance)other;
        if (Intrinsics.areEqual(this.memberId, otherBalance.memberId) && this.recBalance == otherBalance.recBalance && this.dpsBalance == otherBalance.dpsBalance) {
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
    String value = this.memberId;
    // For example, a null memberId, recBalance 5 and dpsBalance 2 give (0*31 + 5)*31 + 2 = 157.
    return ((value != null ? value.hashCode() : 0) * 31 + this.recBalance) * 31 + this.dpsBalance;
  }

  @Override
  public String toString() {
    return "SET01Info(memId=" + this.memberId + ", recBalance=" + this.recBalance + ", dpsBalance=" + this.dpsBalance + ")";
  }


}
