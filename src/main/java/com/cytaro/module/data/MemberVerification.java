/*
 * Holds a member's verification and consent states plus the mailing address fields, as Gson fills
 * them from JSON. The consent and trade-password checks pass only on the value 1. The mobile and
 * email checks pass on any value except 0, 3, 4 or an absent one. isAddressComplete needs all
 * three address parts present, and getCidCheck returns the raw number instead of a boolean.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MemberVerification {

	/**
	 * 同意聲明
	 * 1:已完成同意 0:未完成同意
	 */
	@SerializedName("VMS_STATMENT_CHECK")
	private Integer statementCheck;

	/**
	 * 同意PP政策
	 * 1:已完成同意 0:未完成同意
	*/
	@SerializedName("VMS_PRIVACY_CHECK")
	private Integer privacyCheck;

	/**
	 * 行動電話驗證狀態
	 */
	@SerializedName("VMS_MOBILE_CHECK")
	private Integer mobileCheck;

	/**
	 * eMail驗證狀態
	 */
	@SerializedName("VMS_EMAIL_CHECK")
	private Integer emailCheck;

	/**
	 * 交易密碼驗證狀態
	 * 0:未設定 1:已設定
	 */
	@SerializedName("VMS_TRADE_PWD_CHECK")
	private Integer tradePwdCheck;

	/**
	 * 統一編號驗證狀態(課稅設定)
	 */
	@SerializedName("VMS_CID_CHECK")
	private Integer cidCheck;

	/**
	 * 通訊地址路名
	 */
	@SerializedName("VMS_ADDR")
	private String address;

	/**
	 * 通訊地址縣市
	 */
	@SerializedName("VMS_CITY")
	private String city;

	/**
	 * 通訊地址鄉鎮
	 */
	@SerializedName("VMS_TOWN")
	private String town;

	/**
	 * Null is read as 0, so only an explicit 1 counts as agreed. isPrivacyCheck and
	 * isTradePwdCheck use the same rule.
	 */
	public final boolean isStatementCheck() {
		int value = statementCheck != null ? statementCheck : 0;
		return value == 1;
	}

	public final boolean isPrivacyCheck() {
		int value = privacyCheck != null ? privacyCheck : 0;
		return value == 1;
	}

	/**
	 * 狀態 0、3、4 及未提供皆視為未驗證
	 */
	public final boolean isMobileCheck() {
		// Null maps to -1 so that the single comparison chain also rejects it, and an explicit -1
		// from JSON is rejected the same way. Example: 1 or 2 gives true, while 0, 3, 4 or null
		// give false.
		int value = mobileCheck != null ? mobileCheck : -1;
		return value != 0 && value != 3 && value != 4 && value != -1;
	}

	/**
	 * 狀態 0、3、4 及未提供皆視為未驗證
	 */
	public final boolean isEmailCheck() {
		// Same mapping as isMobileCheck; the two fields are read independently.
		int value = emailCheck != null ? emailCheck : -1;
		return value != 0 && value != 3 && value != 4 && value != -1;
	}

	public final boolean isAddressComplete() {
		// The checks run in order and stop at the first failure: address must be non-empty and not
		// exactly "-", then city and town must be non-empty. Example: address "-" with city and
		// town set gives false. A space-only address passes, since nothing is trimmed.
		String addr = address;
		if (addr == null) {
			addr = "";
		}
		boolean act = addr.length() > 0;
		if (act) {
			boolean flag = Objects.equals(address, "-");
			act = !flag;
		}
		if (act) {
			act = (city != null ? city : "").length() > 0;
		}
		if (act) {
			act = (town != null ? town : "").length() > 0;
		}
		return act;
	}

	public final boolean isTradePwdCheck() {
		int value = tradePwdCheck != null ? tradePwdCheck : 0;
		return value == 1;
	}

	public final int getCidCheck() {
		// Returns the stored status, or 0 when it is absent, and leaves its meaning to the caller.
		return cidCheck != null ? cidCheck : 0;
	}

	@Override
	public String toString() {
		return "MEM16Valid(" +
				"_statmentCheck=" + statementCheck + ", " +
				"_privacyCheck=" + privacyCheck + ", " +
				"_mobileCheck=" + mobileCheck + ", " +
				"_emailCheck=" + emailCheck + ", " +
				"_paypasswordCheck=" + tradePwdCheck + ", " +
				"_cidCheck=" + cidCheck + ", " +
				"_address=" + address + ", " +
				"_city=" + city + ", " +
				"_town=" + town +
				")";
	}

	/**
	 * Compares the nine raw fields, so a null and a 0 check value are unequal even where the
	 * is-methods agree.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof MemberVerification) {
			MemberVerification that = (MemberVerification) other;
			boolean result = true;
			result = result && Objects.equals(this.statementCheck, that.statementCheck);
			result = result && Objects.equals(this.privacyCheck, that.privacyCheck);
			result = result && Objects.equals(this.mobileCheck, that.mobileCheck);
			result = result && Objects.equals(this.emailCheck, that.emailCheck);
			result = result && Objects.equals(this.tradePwdCheck, that.tradePwdCheck);
			result = result && Objects.equals(this.cidCheck, that.cidCheck);
			result = result && Objects.equals(this.address, that.address);
			result = result && Objects.equals(this.city, that.city);
			result = result && Objects.equals(this.town, that.town);
			return result;
		}
		return false;
	}

	/**
	 * Uses the same nine fields as equals, in declared order, with 31 as the multiplier and 0 for
	 * null.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + (statementCheck != null ? statementCheck.hashCode() : 0);
		result = 31 * result + (privacyCheck != null ? privacyCheck.hashCode() : 0);
		result = 31 * result + (mobileCheck != null ? mobileCheck.hashCode() : 0);
		result = 31 * result + (emailCheck != null ? emailCheck.hashCode() : 0);
		result = 31 * result + (tradePwdCheck != null ? tradePwdCheck.hashCode() : 0);
		result = 31 * result + (cidCheck != null ? cidCheck.hashCode() : 0);
		result = 31 * result + (address != null ? address.hashCode() : 0);
		result = 31 * result + (city != null ? city.hashCode() : 0);
		result = 31 * result + (town != null ? town.hashCode() : 0);
		return result;
	}

}
