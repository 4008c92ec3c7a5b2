/*
 * Friend entry decoded by Gson, holding string ids, a nickname and a picture plus two integer
 * codes under Type and FriType. Each getter replaces a missing key with its own default: an empty
 * string for the ids and picture, a fixed placeholder text for the nickname, -1 for the type and 0
 * for the relationship. equals, hashCode and toString see only the raw fields, so two instances
 * whose getters return the same defaults need not be equal.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FriendInfo2 {
	@SerializedName("RegID")
	private String regId;
	@SerializedName("MiRegID")
	private String memberId;
	/**
	 * Boxed so that an absent key stays null rather than becoming 0, which lets getType report -1.
	 */
	@SerializedName("Type")
	private Integer type;
	@SerializedName("Nickname")
	private String nickname;
	@SerializedName("Pic")
	private String picture;
	@SerializedName("FriType")
	private Integer relationship;

	public final String getRegId() {
		return regId == null ? "" : regId;
	}

	public final String getMemberId() {
		return memberId == null ? "" : memberId;
	}

	/**
	 * Unboxes the stored value, using -1 to stand for a missing key.
	 */
	public final int getType() {
		return type == null ? -1 : type;
	}

	public final String getNickname() {
		return nickname == null ? "DemoWallet會員" : nickname;
	}

	public final String getPicture() {
		return picture == null ? "" : picture;
	}

	/**
	 * Unlike getType, a missing key yields 0 here, so an absent relationship and an explicit 0
	 * look the same to callers.
	 */
	public final int getRelationship() {
		return relationship == null ? 0 : relationship;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof FriendInfo2))
			return false;

		FriendInfo2 that = (FriendInfo2) other;
		return Intrinsics.areEqual(regId, that.regId)
				&& Intrinsics.areEqual(memberId, that.memberId)
				&& Intrinsics.areEqual(type, that.type)
				&& Intrinsics.areEqual(nickname, that.nickname)
				&& Intrinsics.areEqual(picture, that.picture)
				&& Intrinsics.areEqual(relationship, that.relationship);
	}

	@Override
	public int hashCode() {
		int result = regId != null ? regId.hashCode() : 0;
		result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
		// An Integer hashes to its own value, so a type of 2 adds 2 here before the next multiply
		// by 31.
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
		result = 31 * result + (picture != null ? picture.hashCode() : 0);
		result = 31 * result + (relationship != null ? relationship.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "BFF09(_regId=" + regId + ", _memberId=" + memberId + ", _type=" + type +
			   ", _nickName=" + nickname + ", _picture=" + picture +
			   ", _relationship=" + relationship + ")";
	}
}
