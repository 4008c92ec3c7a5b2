/*
 * Maps one friend entry's ids, type, nickname and picture from the Gson keys RegID, MiRegID, Type,
 * Nickname and Pic. The getters never return null: strings fall back to empty and a missing type
 * to 1. equals and hashCode compare the raw, possibly null fields, so an entry with Type absent is
 * not equal to one with Type 1, although both report getType() as 1.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FriendData {

  @SerializedName("RegID")
  private String regId;

  @SerializedName("MiRegID")
  private String memberId;

  /**
   * Boxed so that a missing Type stays null instead of Gson's int default of 0, which lets getType
   * tell an absent value from zero.
   */
  @SerializedName("Type")
  private Integer type;

  @SerializedName("Nickname")
  private String nickname;

  @SerializedName("Pic")
  private String pictureUrl;

  public final String getRegId() {
    String value = this.regId;
    return value == null ? "" : value;
  }

  public final String getMemberId() {
    String value = this.memberId;
    return value == null ? "" : value;
  }

  public final String getNickname() {
    String value = this.nickname;
    return value == null ? "" : value;
  }

  public final String getPictureUrl() {
    String value = this.pictureUrl;
    return value == null ? "" : value;
  }

  public final int getType() {
    Integer value = this.type;
    // Unboxes the value: an explicit 0 from the server is returned as 0, and only null maps to 1.
    return value != null ? value : 1;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FriendData) {
        FriendData otherData = (FriendData)other;
        if (Intrinsics.areEqual(this.regId, otherData.regId) && Intrinsics.areEqual(this.memberId, otherData.memberId) && Intrinsics.areEqual(this.type, otherData.type) && Intrinsics.areEqual(this.nickname, otherData.nickname) && Intrinsics.areEqual(this.pictureUrl, otherData.pictureUrl)) {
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
    String value = this.regId;
    // Five-field 31-multiplier chain in declaration order; a null field contributes 0.
    int hash = (value != null ? value.hashCode() : 0) * 31;
    value = this.memberId;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    Integer number = this.type;
    hash = (hash + (number != null ? number.hashCode() : 0)) * 31;
    value = this.nickname;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.pictureUrl;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "BFF02Data(_regId=" + this.regId + ", _memberId=" + this.memberId + ", _type=" + this.type + ", _nickName=" + this.nickname + ", _pictureUrl=" + this.pictureUrl + ")";
  }

}
