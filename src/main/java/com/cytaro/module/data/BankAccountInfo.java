/*
 * Holds one bank account record that Gson fills from JSON through the SerializedName keys, and
 * exposes it through getters that never return null. No code here changes a field after loading.
 * Getters turn a missing string into "" and a missing number into 0. equals, hashCode and toString
 * read the raw fields, so there a missing value and an empty or zero one are different.
 */
package com.cytaro.module.data;

import java.util.Objects;

/**
 * 銀行帳號資料
 */
public final class BankAccountInfo {
	/**
	 * The two Integer fields stay null when their JSON key is absent. getUseType and getAuthStatus
	 * then report 0, so callers cannot tell an absent value from an explicit 0.
	 */
	@com.google.gson.annotations.SerializedName("UseType") private Integer useType;
	@com.google.gson.annotations.SerializedName("BankName") private String bankName;
	@com.google.gson.annotations.SerializedName("BankBName") private String subBankName;
	@com.google.gson.annotations.SerializedName("Name") private String accountName;
	@com.google.gson.annotations.SerializedName("BankAccount") private String account;
	@com.google.gson.annotations.SerializedName("Status") private String status;
	@com.google.gson.annotations.SerializedName("AuthStatus") private Integer authStatus;
	@com.google.gson.annotations.SerializedName("Value") private String value;
	/**
	 * The eight PostData strings are kept as received and only handed back through their getters;
	 * nothing here reads or builds their contents.
	 */
	@com.google.gson.annotations.SerializedName("PausePostData") private String pausePostData;
	@com.google.gson.annotations.SerializedName("DeletePostData") private String deletePostData;
	@com.google.gson.annotations.SerializedName("RefundPostData") private String refundPostData;
	@com.google.gson.annotations.SerializedName("ChangePostData") private String changePostData;
	@com.google.gson.annotations.SerializedName("EnablePostData") private String enablePostData;
	@com.google.gson.annotations.SerializedName("FundPostData") private String fundPostData;
	@com.google.gson.annotations.SerializedName("RefFundPostData") private String refFundPostData;
	@com.google.gson.annotations.SerializedName("CancelPostData") private String cancelPostData;

	/**
	 * Unboxes with a default: null gives 0, and a JSON value of 3 gives 3. Returning int straight
	 * from a null Integer would throw NullPointerException.
	 */
	public final int getUseType() {
		return useType != null ? useType : 0;
	}

	public final int getAuthStatus() {
		return authStatus != null ? authStatus : 0;
	}

	/**
	 * Like every String getter in this class, returns "" in place of null, so callers can use the
	 * result without a null check.
	 */
	public final String getBankName() {
		return bankName == null ? "" : bankName;
	}

	public final String getSubBankName() {
		return subBankName == null ? "" : subBankName;
	}

	public final String getAccountName() {
		return accountName == null ? "" : accountName;
	}

	/**
	 * Compares all sixteen fields with Objects.equals, which treats two nulls as equal. A record
	 * with bankName null and one with bankName "" are therefore unequal, even though getBankName
	 * returns "" for both.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		// The class is final, so instanceof admits no subclass and the comparison stays symmetric.
		if (obj instanceof BankAccountInfo) {
			BankAccountInfo other = (BankAccountInfo) obj;

			// Keep the fields compared here and the fields hashed in hashCode the same set. A
			// field that is hashed but not compared would let equal objects get different hash
			// codes.
			return Objects.equals(useType, other.useType) && Objects.equals(bankName, other.bankName)
				&& Objects.equals(subBankName, other.subBankName) && Objects.equals(accountName, other.accountName)
				&& Objects.equals(account, other.account) && Objects.equals(status, other.status)
				&& Objects.equals(authStatus, other.authStatus) && Objects.equals(value, other.value)
				&& Objects.equals(pausePostData, other.pausePostData) && Objects.equals(deletePostData, other.deletePostData)
				&& Objects.equals(refundPostData, other.refundPostData) && Objects.equals(changePostData, other.changePostData)
				&& Objects.equals(enablePostData, other.enablePostData) && Objects.equals(fundPostData, other.fundPostData)
				&& Objects.equals(refFundPostData, other.refFundPostData) && Objects.equals(cancelPostData, other.cancelPostData);
		}

		return false;
	}

	public final String getAccount() {
		return account == null ? "" : account;
	}

	public final String getStatus() {
		return status == null ? "" : status;
	}

	public final String getValue() {
		return value == null ? "" : value;
	}

	/**
	 * Folds each field's hash in the same order as equals, using result = 31 * result + h and 0
	 * for null. int overflow wraps silently, which does no harm to a hash.
	 */
	@Override
	public int hashCode() {
		// Integer.hashCode is the value itself, so a useType of 5 seeds result with 5, and the
		// next step gives 155 plus bankName's hash.
		int result = (useType != null ? useType.hashCode() : 0);
		result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
		result = 31 * result + (subBankName != null ? subBankName.hashCode() : 0);
		result = 31 * result + (accountName != null ? accountName.hashCode() : 0);
		result = 31 * result + (account != null ? account.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		result = 31 * result + (authStatus != null ? authStatus.hashCode() : 0);
		result = 31 * result + (value != null ? value.hashCode() : 0);
		result = 31 * result + (pausePostData != null ? pausePostData.hashCode() : 0);
		result = 31 * result + (deletePostData != null ? deletePostData.hashCode() : 0);
		result = 31 * result + (refundPostData != null ? refundPostData.hashCode() : 0);
		result = 31 * result + (changePostData != null ? changePostData.hashCode() : 0);
		result = 31 * result + (enablePostData != null ? enablePostData.hashCode() : 0);
		result = 31 * result + (fundPostData != null ? fundPostData.hashCode() : 0);
		result = 31 * result + (refFundPostData != null ? refFundPostData.hashCode() : 0);
		result = 31 * result + (cancelPostData != null ? cancelPostData.hashCode() : 0);
		return result;
	}

	public final String getPausePostData() { return pausePostData == null ? "" : pausePostData; }

	public final String getDeletePostData() {
		return deletePostData == null ? "" : deletePostData;
	}

	public final String getRefundPostData() {
		return refundPostData == null ? "" : refundPostData;
	}

	public final String getChangePostData() {
		return changePostData == null ? "" : changePostData;
	}

	public final String getEnablePostData() {
		return enablePostData == null ? "" : enablePostData;
	}

	public final String getFundPostData() {
		return fundPostData == null ? "" : fundPostData;
	}

	public final String getRefFundPostData() {
		return refFundPostData == null ? "" : refFundPostData;
	}

	public final String getCancelPostData() {
		return cancelPostData == null ? "" : cancelPostData;
	}

	/**
	 * Prints raw fields, so an absent field shows as null, not as the "" its getter returns. The
	 * PostData fields are labelled with a Value suffix (for example _pauseValue), so log searches
	 * must use those labels.
	 */
	@Override
	public String toString() {
		return "EXC08(_useType=" + useType + ", "
				+ "_bankName=" + bankName + ", "
				+ "_subBankName=" + subBankName + ", "
				+ "_accountName=" + accountName + ", "
				+ "_account=" + account + ", "
				+ "_status=" + status + ", "
				+ "_authStatus=" + authStatus + ", "
				+ "_value=" + value + ", "
				+ "_pauseValue=" + pausePostData + ", "
				+ "_deleteValue=" + deletePostData + ", "
				+ "_refundValue=" + refundPostData + ", "
				+ "_changeValue=" + changePostData + ", "
				+ "_enableValue=" + enablePostData + ", "
				+ "_fundValue=" + fundPostData + ", "
				+ "_refFundValue=" + refFundPostData + ", "
				+ "_cancelValue=" + cancelPostData + ")";
	}
}
