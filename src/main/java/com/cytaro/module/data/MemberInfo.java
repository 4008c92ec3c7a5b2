/*
 * Member entry decoded by Gson with the same five keys and getter defaults as FriendInfo2, but
 * without the FriType relationship code. When a key is missing, the ids and picture default to "",
 * the nickname to a fixed placeholder text and the type to -1. Equality, hashing and printing use
 * the raw fields.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MemberInfo {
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

	public final String getRegId() {
		return regId == null ? "" : regId;
	}

	public final String getMemberId() {
		return memberId == null ? "" : memberId;
	}

	public final int getType() {
		return type == null ? -1 : type;
	}

	/**
	 * The placeholder is returned only while the field is null; an empty nickname string from the
	 * server passes through unchanged.
	 */
	public final String getNickname() {
		return nickname == null ? "DemoWallet會員" : nickname;
	}

	public final String getPicture() {
		return picture == null ? "" : picture;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof MemberInfo))
			return false;

		MemberInfo that = (MemberInfo) other;
		// Fields are compared in declaration order, and the first mismatch ends the check.
		return Intrinsics.areEqual(regId, that.regId)
				&& Intrinsics.areEqual(memberId, that.memberId)
				&& Intrinsics.areEqual(type, that.type)
				&& Intrinsics.areEqual(nickname, that.nickname)
				&& Intrinsics.areEqual(picture, that.picture);
	}

	@Override
	public int hashCode() {
		int result = regId != null ? regId.hashCode() : 0;
		result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
		result = 31 * result + (picture != null ? picture.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "BFF11(_regId=" + regId + ", _memberId=" + memberId + ", _type=" + type +
			   ", _nickName=" + nickname + ", _picture=" + picture + ")";
	}
}
