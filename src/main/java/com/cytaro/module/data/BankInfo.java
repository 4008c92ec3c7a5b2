/*
 * Holds a bank entry whose four final fields are set by the constructor or by Gson under the BM_
 * keys. Getters return "" for null.
 */
package com.cytaro.module.data;

import java.util.Objects;

public final class BankInfo {
	@com.google.gson.annotations.SerializedName("BM_SYS_ID") private final String systemId;
	@com.google.gson.annotations.SerializedName("BM_CODE") private final String bankCode;
	@com.google.gson.annotations.SerializedName("BM_NAME") private final String name;
	@com.google.gson.annotations.SerializedName("BM_STN") private final String enName;

	public final String getSystemId() {
		return systemId == null ? "" : systemId;
	}

	public final String getBankCode() {
		return bankCode == null ? "" : bankCode;
	}

	public final String getName() {
		return name == null ? "" : name;
	}

	public final String getEnName() {
		return enName == null ? "" : enName;
	}

	/**
	 * Stores each argument as given, nulls included; a null becomes "" only when a getter reads
	 * it.
	 */
	public BankInfo(String systemId, String bankCode, String name, String enName) {
		this.systemId = systemId;
		this.bankCode = bankCode;
		this.name = name;
		this.enName = enName;
	}

	/**
	 * Compares the raw fields, so a null name and an empty name are not equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof BankInfo) {
			BankInfo other = (BankInfo) obj;

			return Objects.equals(systemId, other.systemId) && Objects.equals(bankCode, other.bankCode)
				&& Objects.equals(name, other.name) && Objects.equals(enName, other.enName);
		}

		return false;
	}

	/**
	 * With only systemId "A" set (hash 65), the three folds give 2015, 62465 and finally 1936415.
	 */
	@Override
	public int hashCode() {
		int result = (systemId != null ? systemId.hashCode() : 0);
		result = 31 * result + (bankCode != null ? bankCode.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (enName != null ? enName.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "EXC05Bank(_systemId=" + systemId + ", "
			+ "_bankCode=" + bankCode + ", "
			+ "_name=" + name + ", "
			+ "_enName=" + enName + ")";
	}
}
