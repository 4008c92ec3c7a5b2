/*
 * Wraps one friend lookup reply: a numeric Type, an EAccount block and a FriendData Data block,
 * all mapped by Gson. Type is a primitive int, so an absent key leaves it at 0; the two object
 * fields stay null when absent, and their getters pass that null through.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FriendResult {

  @SerializedName("Type")
  private int type;

  @SerializedName("EAccount")
  private EAccountInfo eaccount;

  @SerializedName("Data")
  private FriendData data;

  public final int getType() {
    return type;
  }

  public final EAccountInfo getEaccount() {
    return eaccount;
  }

  public final FriendData getData() {
    return data;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FriendResult) {
        FriendResult otherResult = (FriendResult)other;
        if (this.type == otherResult.type && Intrinsics.areEqual(this.eaccount, otherResult.eaccount) && Intrinsics.areEqual(this.data, otherResult.data)) {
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
    int typeValue = this.type;
    // Worked example: type 2 with both objects null gives 2*31 = 62, then 62*31 = 1922, plus 0, so
    // 1922.
    int hash = typeValue * 31;
    EAccountInfo accountValue = this.eaccount;

    hash = (hash + (accountValue != null ? accountValue.hashCode() : 0)) * 31;
    FriendData dataValue = this.data;
    return hash + (dataValue != null ? dataValue.hashCode() : 0);

  }

  @Override
  public String toString() {
    return "BFF02(type=" + this.type + ", eaccount=" + this.eaccount + ", data=" + this.data + ")";
  }

}
