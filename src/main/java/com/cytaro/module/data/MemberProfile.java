/*
 * Holds a member's identity, contact, address, grade and credential strings, which Gson fills from
 * the JSON key named in each @SerializedName. Every getter returns "" instead of null, so callers
 * never need a null check. getToken alone combines two fields, falling back from the Token key to
 * VMS_TOKEN. The VMS_TOKEN value has no getter of its own and is reached only through getToken.
 * equals, hashCode and toString read the raw fields, so they still tell null apart from "".
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MemberProfile {

	/**
	 * 會員名稱
	 * VMS_NAME
	 */
	@SerializedName("VMS_NAME")
	private String name;

	/**
	 * 會員狀態
	 * VMS_STATUS
	 */
	@SerializedName("VMS_STATUS")
	private String status;

	/**
	 * 會員代碼
	 * VMS_REG_ID
	 */
	@SerializedName("VMS_REG_ID")
	private String memberId;

	/**
	 * 會員專屬交易帳號
	 * VMS_ACCOUNT_CODE
	 */
	@SerializedName("VMS_ACCOUNT_CODE")
	private String eAccount;

	/**
	 * 會員收訊電話
	 * VMS_MOBILE
	 */
	@SerializedName("VMS_MOBILE")
	private String mobile;

	/**
	 * 會員電子信箱
	 * VMS_EMAIL
	 */
	@SerializedName("VMS_EMAIL")
	private String email;

	/**
	 * 會員交易帳號
	 * VMS_LOGIN_ACC
	 */
	@SerializedName("VMS_LOGIN_ACC")
	private String account;

	/**
	 * 會員統一編號
	 * VMS_UNI_CID
	 */
	@SerializedName("VMS_UNI_CID")
	private String identity;

	/**
	 * 郵遞區號
	 * VMS_ZIP
	 */
	@SerializedName("VMS_ZIP")
	private String zip;

	/**
	 * 通訊地址路名
	 * VMS_ADDR
	 */
	@SerializedName("VMS_ADDR")
	private String address;

	/**
	 * 通訊地址縣市
	 * VMS_CITY
	 */
	@SerializedName("VMS_CITY")
	private String city;

	/**
	 * 通訊地址鄉鎮
	 * VMS_TOWN
	 */
	@SerializedName("VMS_TOWN")
	private String town;
	
	/**
	 * 會員等級
	 * VMS_GRADE
	 */
	@SerializedName("VMS_GRADE")
	private String level;

	/**
	 * Token
	 * Token
	 */
	@SerializedName("Token")
	private String token;

	/**
	 * 備用 Token
	 * VMS_TOKEN
	 */
	@SerializedName("VMS_TOKEN")
	private String vmsToken;

	/**
	 * 還原碼
	 * VMS_RESTORE_CODE
	 */
	@SerializedName("VMS_RESTORE_CODE")
	private String restoreCode;

	/**
	 * TALK 金鑰
	 * VMS_FMI_KEY
	 */
	@SerializedName("VMS_FMI_KEY")
	private String talkKey;

	/**
	 * TALK 向量
	 * VMS_FMI_IV
	 */
	@SerializedName("VMS_FMI_IV")
	private String talkIv;

	/**
	 * The plain getters below share this pattern: copy the field, swap null for "" and return it.
	 * Nothing is trimmed, so whitespace passes through unchanged.
	 */
	public final String getName() {
		String value = name;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getStatus() {
		String value = status;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getMemberId() {
		String value = memberId;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getEAccount() {
		String value = eAccount;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getMobile() {
		String value = mobile;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getEmail() {
		String value = email;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getAccount() {
		String value = account;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getIdentity() {
		String value = identity;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getZip() {
		String value = zip;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getAddress() {
		String value = address;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getCity() {
		String value = city;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getTown() {
		String value = town;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getLevel() {
		String value = level;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getRestoreCode() {
		String value = restoreCode;
		if (value == null) {
			value = "";
		}
		return value;
	}

	/**
	 * Token 為空時改用 VMS_TOKEN
	 */
	public final String getToken() {
		// Emptiness is judged on token, with null taken as empty. Example: token "t1" returns "t1"
		// whatever VMS_TOKEN holds. Token null or "" with VMS_TOKEN "t2" returns "t2", and both
		// absent gives "".
		String value = token;
		if (value == null) {
			value = "";
		}

		boolean flag = value.length() > 0;
		if (flag) {
			return token != null ? token : "";
		} else {
			// The fallback is returned as is, so an empty VMS_TOKEN also yields "", and a
			// space-only VMS_TOKEN is returned unchanged.
			return vmsToken != null ? vmsToken : "";
		}
	}

	/**
	 * Gives "" when VMS_FMI_KEY is absent. getTalkIv follows the same rule, and the two are read
	 * independently, so one may be empty while the other is set.
	 */
	public final String getTalkKey() {
		String value = talkKey;
		if (value == null) {
			value = "";
		}
		return value;
	}

	public final String getTalkIv() {
		String value = talkIv;
		if (value == null) {
			value = "";
		}
		return value;
	}

	/**
	 * Lists all eighteen raw fields in declared order, printing null as "null" and showing both
	 * token fields separately.
	 */
	@Override
	public String toString() {
		return "MEM16(" +
				"_name=" + name + ", " +
				"_status=" + status + ", " +
				"_memberId=" + memberId + ", " +
				"_eaccount=" + eAccount + ", " +
				"_mobile=" + mobile + ", " +
				"_email=" + email + ", " +
				"_account=" + account + ", " +
				"_identity=" + identity + ", " +
				"_zip=" + zip + ", " +
				"_address=" + address + ", " +
				"_city=" + city + ", " +
				"_town=" + town + ", " +
				"_level=" + level + ", " +
				"_token=" + token + ", " +
				"_token2=" + vmsToken + ", " +
				"_restoreCode=" + restoreCode + ", " +
				"_talkKey=" + talkKey + ", " +
				"_talkIv=" + talkIv +
				")";
	}

	/**
	 * Combines all eighteen fields in declared order with the 31 multiplier, with null adding 0,
	 * so it stays consistent with equals.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
		result = 31 * result + (eAccount != null ? eAccount.hashCode() : 0);
		result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
		result = 31 * result + (email != null ? email.hashCode() : 0);
		result = 31 * result + (account != null ? account.hashCode() : 0);
		result = 31 * result + (identity != null ? identity.hashCode() : 0);
		result = 31 * result + (zip != null ? zip.hashCode() : 0);
		result = 31 * result + (address != null ? address.hashCode() : 0);
		result = 31 * result + (city != null ? city.hashCode() : 0);
		result = 31 * result + (town != null ? town.hashCode() : 0);
		result = 31 * result + (level != null ? level.hashCode() : 0);
		result = 31 * result + (token != null ? token.hashCode() : 0);
		result = 31 * result + (vmsToken != null ? vmsToken.hashCode() : 0);
		result = 31 * result + (restoreCode != null ? restoreCode.hashCode() : 0);
		result = 31 * result + (talkKey != null ? talkKey.hashCode() : 0);
		result = 31 * result + (talkIv != null ? talkIv.hashCode() : 0);
		return result;
	}

	/**
	 * Uses Objects.equals field by field on the raw values. So a profile with token null and one
	 * with token "" are unequal, even though getToken returns the same result for both when
	 * VMS_TOKEN matches.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof MemberProfile) {
			MemberProfile that = (MemberProfile) other;
			boolean result = true;
			result = result && Objects.equals(this.name, that.name);
			result = result && Objects.equals(this.status, that.status);
			result = result && Objects.equals(this.memberId, that.memberId);
			result = result && Objects.equals(this.eAccount, that.eAccount);
			result = result && Objects.equals(this.mobile, that.mobile);
			result = result && Objects.equals(this.email, that.email);
			result = result && Objects.equals(this.account, that.account);
			result = result && Objects.equals(this.identity, that.identity);
			result = result && Objects.equals(this.zip, that.zip);
			result = result && Objects.equals(this.address, that.address);
			result = result && Objects.equals(this.city, that.city);
			result = result && Objects.equals(this.town, that.town);
			result = result && Objects.equals(this.level, that.level);
			result = result && Objects.equals(this.token, that.token);
			result = result && Objects.equals(this.vmsToken, that.vmsToken);
			result = result && Objects.equals(this.restoreCode, that.restoreCode);
			result = result && Objects.equals(this.talkKey, that.talkKey);
			result = result && Objects.equals(this.talkIv, that.talkIv);
			return result;
		}
		return false;
	}

}
