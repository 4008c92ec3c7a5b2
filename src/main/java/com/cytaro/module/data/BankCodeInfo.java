/*
 * Holds one bank code entry that Gson fills from JSON under upper-case SerializedName keys. Its
 * getters return "" for any missing string. equals, hashCode and toString use all eight raw
 * fields, so null and "" differ there.
 */
package com.cytaro.module.data;

import java.util.Objects;

/**
 * 銀行代號資料
 */
public final class BankCodeInfo {
	/**
	 * All eight fields are strings stored exactly as received, with no parsing or checking of the
	 * codes.
	 */
	@com.google.gson.annotations.SerializedName("BT_TYPE") private String type;
	@com.google.gson.annotations.SerializedName("BL_BANK_GROUP") private String group;
	@com.google.gson.annotations.SerializedName("BL_BANK_NAME") private String bankName;
	@com.google.gson.annotations.SerializedName("BL_BANK_CODE") private String bankCode;
	@com.google.gson.annotations.SerializedName("BL_FULL_BANK_NAME") private String fullBankName;
	@com.google.gson.annotations.SerializedName("BL_FULL_CODE") private String fullBankCode;
	@com.google.gson.annotations.SerializedName("BL_BANK") private String englishBankCode;
	@com.google.gson.annotations.SerializedName("PostData") private String postData;



	public final String getType() {
		return type == null ? "" : type;
	}

	public final String getBankName() {
		return bankName == null ? "" : bankName;
	}

	public final String getBankCode() {
		return bankCode == null ? "" : bankCode;
	}

	public final String getFullBankName() {
		return fullBankName == null ? "" : fullBankName;
	}

	public final String getFullBankCode() {
		return fullBankCode == null ? "" : fullBankCode;
	}

	/**
	 * Two entries are equal only when every field matches, including group and englishBankCode.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof BankCodeInfo) {
			BankCodeInfo other = (BankCodeInfo) obj;

			return Objects.equals(type, other.type) && Objects.equals(group, other.group)
				&& Objects.equals(bankName, other.bankName) && Objects.equals(bankCode, other.bankCode)
				&& Objects.equals(fullBankName, other.fullBankName) && Objects.equals(fullBankCode, other.fullBankCode)
				&& Objects.equals(englishBankCode, other.englishBankCode) && Objects.equals(postData, other.postData);
		}

		return false;
	}

	public final String getPostData() {
		return postData == null ? "" : postData;
	}

	/**
	 * Uses the same 31-based fold and field order as equals, with null counted as 0. An entry
	 * whose fields are all null hashes to 0.
	 */
	@Override
	public int hashCode() {
		int result = (type != null ? type.hashCode() : 0);
		result = 31 * result + (group != null ? group.hashCode() : 0);
		result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
		result = 31 * result + (bankCode != null ? bankCode.hashCode() : 0);
		result = 31 * result + (fullBankName != null ? fullBankName.hashCode() : 0);
		result = 31 * result + (fullBankCode != null ? fullBankCode.hashCode() : 0);
		result = 31 * result + (englishBankCode != null ? englishBankCode.hashCode() : 0);
		result = 31 * result + (postData != null ? postData.hashCode() : 0);
		return result;
	}

	/**
	 * Missing fields print as null here, and the labels differ from the field names, for example
	 * _bankFullName for fullBankName.
	 */
	@Override
	public String toString() {
		return "EXC06(_type=" + type + ", "
				+ "_group=" + group + ", "
				+ "_bankName=" + bankName + ", "
				+ "_bankCode=" + bankCode + ", "
				+ "_bankFullName=" + fullBankName + ", "
				+ "_bankFullCode=" + fullBankCode + ", "
				+ "_bankEnglishCode=" + englishBankCode + ", "
				+ "_postData=" + postData + ")";
	}

}
