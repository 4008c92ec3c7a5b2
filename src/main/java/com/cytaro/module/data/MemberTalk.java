/*
 * Holds a member's talk registration ID, display name, type and picture URL as Gson fills them
 * from JSON. The string getters return "" for null while getType defaults to 1, and equals and
 * hashCode compare the raw fields.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MemberTalk {

	/**
	 * TALKING ID
	 */
	@SerializedName("FMI_REG_ID")
	private String regId;

	/**
	 * 顯示名稱
	 */
	@SerializedName("FMI_NICKNAME")
	private String nickName;

	/**
	 * 類型
	 */
	@SerializedName("FMI_TYPE")
	private Integer type;

	/**
	 * 頭貼
	 */
	@SerializedName("FMI_PIC")
	private String pictureUrl;

	public final String getRegId() {
		String value = regId;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getNickName() {
		String value = nickName;
		if (value == null) {
			value = "";
		}
		return value;
	}

	/**
	 * An absent type reads as 1, not 0, and any value that was sent, including 0, is returned
	 * unchanged.
	 */
	public final int getType() {
		return type != null ? type : 1;
	}

	public final String getPictureUrl() {
		String value = pictureUrl;
		if (value == null) {
			value = "";
		}
		return value;
	}

	@Override
	public String toString() {
		return "MEM16Talk(" +
				"_regId=" + regId + ", " +
				"_nickName=" + nickName + ", " +
				"_type=" + type + ", " +
				"_pictureUrl=" + pictureUrl +
				")";
	}

	/**
	 * Hashes the four fields in declared order with multiplier 31, with null adding 0.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + (regId != null ? regId.hashCode() : 0);
		result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (pictureUrl != null ? pictureUrl.hashCode() : 0);
		return result;
	}

	/**
	 * Type is compared as an Integer, so a missing type and an explicit 1 are unequal even though
	 * getType gives 1 for both.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof MemberTalk) {
			MemberTalk that = (MemberTalk) other;
			boolean result = true;
			result = result && Objects.equals(this.regId, that.regId);
			result = result && Objects.equals(this.nickName, that.nickName);
			result = result && Objects.equals(this.type, that.type);
			result = result && Objects.equals(this.pictureUrl, that.pictureUrl);
			return result;
		}
		return false;
	}

}
