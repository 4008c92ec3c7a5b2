/*
 * Holds one credit card record that Gson fills from JSON under the SerializedName keys, read
 * through getters that return "" for any missing value. All ten fields are strings, so no parsing
 * or validation happens here. equals, hashCode and toString work on the raw fields, where null and
 * "" differ.
 */
package com.cytaro.module.data;

import java.util.Objects;

/**
 * 信用卡資料
 */
public final class CreditCardInfo {
	@com.google.gson.annotations.SerializedName("MI_REG_ID") private String memberId;
	@com.google.gson.annotations.SerializedName("EXPIRY_DATE") private String expiryDate;
	@com.google.gson.annotations.SerializedName("SECURE_DIGIT") private String checkCode;
	@com.google.gson.annotations.SerializedName("AUTH_STATUS") private String authStatus;
	@com.google.gson.annotations.SerializedName("USE_STATUS") private String useStatus;
	/**
	 * Kept as the string received; nothing here checks its length or content.
	 */
	@com.google.gson.annotations.SerializedName("LAST_FOUR") private String lastFour;
	@com.google.gson.annotations.SerializedName("BANK_NAME") private String bankName;
	@com.google.gson.annotations.SerializedName("BANK_STN") private String englishBankName;
	@com.google.gson.annotations.SerializedName("UpdatePostData") private String updatePostData;
	@com.google.gson.annotations.SerializedName("DelPostData") private String deletePostData;

	public final String getMemberId() {
		return memberId == null ? "" : memberId;
	}

	/**
	 * Returns the raw expiry string without date parsing, so any format handling falls to the
	 * caller.
	 */
	public final String getExpiryDate() {
		return expiryDate == null ? "" : expiryDate;
	}

	public final String getAuthStatus() {
		return authStatus == null ? "" : authStatus;
	}

	public final String getUseStatus() {
		return useStatus == null ? "" : useStatus;
	}

	public final String getLastFour() {
		return lastFour == null ? "" : lastFour;
	}

	/**
	 * Compares all ten fields, checkCode included, with Objects.equals, which treats two nulls as
	 * equal. Records differing only by null versus "" in any field are unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof CreditCardInfo) {
			CreditCardInfo other = (CreditCardInfo) obj;

			return Objects.equals(memberId, other.memberId) && Objects.equals(expiryDate, other.expiryDate)
				&& Objects.equals(checkCode, other.checkCode) && Objects.equals(authStatus, other.authStatus)
				&& Objects.equals(useStatus, other.useStatus) && Objects.equals(lastFour, other.lastFour)
				&& Objects.equals(bankName, other.bankName) && Objects.equals(englishBankName, other.englishBankName)
				&& Objects.equals(updatePostData, other.updatePostData) && Objects.equals(deletePostData, other.deletePostData);
		}

		return false;
	}

	public final String getBankName() {
		return bankName == null ? "" : bankName;
	}

	public final String getEnglishBankName() {
		return englishBankName == null ? "" : englishBankName;
	}

	public final String getUpdatePostData() {
		return updatePostData == null ? "" : updatePostData;
	}

	/**
	 * Folds the fields in the same order as equals, using result = 31 * result + h with 0 for
	 * null. Overflow wraps silently.
	 */
	@Override
	public int hashCode() {
		int result = (memberId != null ? memberId.hashCode() : 0);
		result = 31 * result + (expiryDate != null ? expiryDate.hashCode() : 0);
		result = 31 * result + (checkCode != null ? checkCode.hashCode() : 0);
		result = 31 * result + (authStatus != null ? authStatus.hashCode() : 0);
		result = 31 * result + (useStatus != null ? useStatus.hashCode() : 0);
		result = 31 * result + (lastFour != null ? lastFour.hashCode() : 0);
		result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
		result = 31 * result + (englishBankName != null ? englishBankName.hashCode() : 0);
		result = 31 * result + (updatePostData != null ? updatePostData.hashCode() : 0);
		result = 31 * result + (deletePostData != null ? deletePostData.hashCode() : 0);
		return result;
	}

	public final String getDeletePostData() {
		return deletePostData == null ? "" : deletePostData;
	}

	/**
	 * Prints raw values, so a missing field shows as null. The last two labels are _updateValue
	 * and _deleteValue, not the field names.
	 */
	@Override
	public String toString() {
		return "EXC11(_memberId=" + memberId + ", "
				+ "_expiryDate=" + expiryDate + ", "
				+ "_checkCode=" + checkCode + ", "
				+ "_authStatus=" + authStatus + ", "
				+ "_useStatus=" + useStatus + ", "
				+ "_lastFour=" + lastFour + ", "
				+ "_bankName=" + bankName + ", "
				+ "_englishBankName=" + englishBankName + ", "
				+ "_updateValue=" + updatePostData + ", "
				+ "_deleteValue=" + deletePostData + ")";
	}
}
