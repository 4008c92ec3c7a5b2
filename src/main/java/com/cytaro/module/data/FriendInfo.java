/*
 * Maps a friend profile from the Gson keys RegID, MiRegID, Type, Nickname, Pic and FriType. The
 * getters substitute defaults for absent values: empty strings for the ids and picture, -1 for
 * type, and a fixed default label for nickname. relationship has no getter here and only takes
 * part in equals, hashCode and toString.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FriendInfo {

  @SerializedName("RegID")
  private String regId;

  @SerializedName("MiRegID")
  private String memberId;

  @SerializedName("Type")
  private Integer type;

  @SerializedName("Nickname")
  private String nickname;

  @SerializedName("Pic")
  private String picture;

  /**
   * Boxed Integer, so an absent FriType stays null and hashes as 0.
   */
  @SerializedName("FriType")
  private Integer relationship;

  public final String getRegId() {
    String value = this.regId;
    return value == null ? "" : value;
  }

  public final String getMemberId() {
    String value = this.memberId;
    return value == null ? "" : value;
  }

  public final int getType() {
    Integer value = this.type;
    // -1 marks a missing Type, unlike FriendData whose getType falls back to 1; code handling both
    // classes must not assume the same default.
    return value != null ? value : -1;
  }

  public final String getNickname() {
    String value = this.nickname;
    // Only null is replaced by the fixed label; an empty nickname from the server passes through
    // unchanged.
    return value == null ? "Coinly會員" : value;
  }

  public final String getPicture() {
    String value = this.picture;
    return value == null ? "" : value;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FriendInfo) {
        FriendInfo otherInfo = (FriendInfo)other;
        if (Intrinsics.areEqual(this.regId, otherInfo.regId) && Intrinsics.areEqual(this.memberId, otherInfo.memberId) && Intrinsics.areEqual(this.type, otherInfo.type) && Intrinsics.areEqual(this.nickname, otherInfo.nickname) && Intrinsics.areEqual(this.picture, otherInfo.picture) && Intrinsics.areEqual(this.relationship, otherInfo.relationship)) {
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
    // Six-field chain in declaration order, each partial sum multiplied by 31 before the next
    // field's hash is added; nulls add 0.
    int hash = (value != null ? value.hashCode() : 0) * 31;
    value = this.memberId;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    Integer number = this.type;
    hash = (hash + (number != null ? number.hashCode() : 0)) * 31;
    value = this.nickname;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.picture;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    number = this.relationship;
    return hash + (number != null ? number.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "BFF01(_regId=" + this.regId + ", _memberId=" + this.memberId + ", _type=" + this.type + ", _nickName=" + this.nickname + ", _picture=" + this.picture + ", _relationship=" + this.relationship + ")";
  }


}
