/*
 * Holds a member's store and account balances and the used and allowed amounts for payment, income
 * and transfers, all kept as strings that Gson fills from the JSON keys named in each
 * @SerializedName. Each getter turns its string into an int on every call. A null or empty balance
 * reads as -1, and a null or empty usage or limit reads as 0. Any other text goes to
 * Integer.parseInt. equals, hashCode and toString work on the raw strings, not on the parsed
 * numbers.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MemberAccountLimits {

	/**
	 * 商店帳戶餘額
	 * StoreAmt
	 */
	@SerializedName("StoreAmt")
	private String storeAmt;

	/**
	 * 專屬帳戶餘額
	 * AccountAmt
	 */
	@SerializedName("AccountAmt")
	private String accountAmt;

	/**
	 * 已使用的付款金額
	 * USED_PAY
	 */
	@SerializedName("USED_PAY")
	private String usedPay;

	/**
	 * 付款額度
	 * LIMIT_PAY
	 */
	@SerializedName("LIMIT_PAY")
	private String limitPay;

	/**
	 * 已使用的收款金額
	 * USED_INCOME
	 */
	@SerializedName("USED_INCOME")
	private String usedIncome;

	/**
	 * 收款額度
	 * LIMIT_INCOME
	 */
	@SerializedName("LIMIT_INCOME")
	private String limitIncome;

	/**
	 * 轉帳已使用的付款金額
	 * USED_TRANSFER_PAY
	 */
	@SerializedName("USED_TRANSFER_PAY")
	private String usedTransferPay;

	/**
	 * 轉帳付款額度
	 * LIMIT_TRANSFER_PAY
	 */
	@SerializedName("LIMIT_TRANSFER_PAY")
	private String limitTransferPay;

	/**
	 * 轉帳已使用的收款金額
	 * USED_TRANSFER_INCOME
	 */
	@SerializedName("USED_TRANSFER_INCOME")
	private String usedTransferIncome;

	/**
	 * 轉帳收款額度
	 * LIMIT_TRANSFER_INCOME
	 */
	@SerializedName("LIMIT_TRANSFER_INCOME")
	private String limitTransferIncome;

	/**
	 * Null is folded into "" so one length check covers both cases. Only a non-empty string
	 * reaches parseInt, which throws NumberFormatException on text such as "12.5", " 300" or a
	 * value beyond int range. Example: null or "" gives -1, and "300" gives 300.
	 */
	public final int getStoreAmt() {
		String value = storeAmt;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? -1 : Integer.parseInt(storeAmt);
	}

	/**
	 * Same rule as getStoreAmt: an absent balance reads as -1, so a caller can tell it apart from
	 * one sent as "0", which reads as 0.
	 */
	public final int getAccountAmt() {
		String value = accountAmt;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? -1 : Integer.parseInt(accountAmt);
	}

	/**
	 * The usage and limit getters from here on default to 0 rather than -1 on null or empty. So a
	 * missing limit and a limit of "0" read the same, while non-numeric text still throws from
	 * parseInt.
	 */
	public final int getUsedPay() {
		String value = usedPay;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? 0 : Integer.parseInt(usedPay);
	}

	public final int getLimitPay() {
		String value = limitPay;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? 0 : Integer.parseInt(limitPay);
	}

	public final int getUsedIncome() {
		String value = usedIncome;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? 0 : Integer.parseInt(usedIncome);
	}

	public final int getLimitIncome() {
		String value = limitIncome;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? 0 : Integer.parseInt(limitIncome);
	}

	/**
	 * Transfer figures follow the same 0 default. For example, USED_TRANSFER_PAY "1500" with
	 * LIMIT_TRANSFER_PAY absent gives 1500 from this getter and 0 from getLimitTransferPay.
	 */
	public final int getUsedTransferPay() {
		String value = usedTransferPay;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? 0 : Integer.parseInt(usedTransferPay);
	}

	public final int getLimitTransferPay() {
		String value = limitTransferPay;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? 0 : Integer.parseInt(limitTransferPay);
	}

	public final int getUsedTransferIncome() {
		String value = usedTransferIncome;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? 0 : Integer.parseInt(usedTransferIncome);
	}

	public final int getLimitTransferIncome() {
		String value = limitTransferIncome;
		if (value == null) {
			value = "";
		}
		return (value.length() == 0) ? 0 : Integer.parseInt(limitTransferIncome);
	}

	/**
	 * Prints the raw field values, so a null shows as "null" rather than the -1 or 0 the getters
	 * return.
	 */
	@Override
	public String toString() {
		return "MEM16Account(" +
				"_storeAmt=" + storeAmt + ", " +
				"_accountAmt=" + accountAmt + ", " +
				"_usedPay=" + usedPay + ", " +
				"_limitPay=" + limitPay + ", " +
				"_usedIncome=" + usedIncome + ", " +
				"_limitIncome=" + limitIncome + ", " +
				"_usedTransferPay=" + usedTransferPay + ", " +
				"_limitTransferPay=" + limitTransferPay + ", " +
				"_usedTransferIncome=" + usedTransferIncome + ", " +
				"_limitTransferIncome=" + limitTransferIncome +
				")";
	}

	/**
	 * Folds each field in declared order as result = 31 * result + hash, with null adding 0. It
	 * uses the same ten fields as equals, so equal objects hash alike.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + (storeAmt != null ? storeAmt.hashCode() : 0);
		result = 31 * result + (accountAmt != null ? accountAmt.hashCode() : 0);
		result = 31 * result + (usedPay != null ? usedPay.hashCode() : 0);
		result = 31 * result + (limitPay != null ? limitPay.hashCode() : 0);
		result = 31 * result + (usedIncome != null ? usedIncome.hashCode() : 0);
		result = 31 * result + (limitIncome != null ? limitIncome.hashCode() : 0);
		result = 31 * result + (usedTransferPay != null ? usedTransferPay.hashCode() : 0);
		result = 31 * result + (limitTransferPay != null ? limitTransferPay.hashCode() : 0);
		result = 31 * result + (usedTransferIncome != null ? usedTransferIncome.hashCode() : 0);
		result = 31 * result + (limitTransferIncome != null ? limitTransferIncome.hashCode() : 0);
		return result;
	}

	/**
	 * Compares the raw strings, so "100" and "0100" are unequal even though both getters return
	 * 100. A null field equals only a null field.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof MemberAccountLimits) {
			MemberAccountLimits that = (MemberAccountLimits) other;
			boolean result = true;
			result = result && Objects.equals(this.storeAmt, that.storeAmt);
			result = result && Objects.equals(this.accountAmt, that.accountAmt);
			result = result && Objects.equals(this.usedPay, that.usedPay);
			result = result && Objects.equals(this.limitPay, that.limitPay);
			result = result && Objects.equals(this.usedIncome, that.usedIncome);
			result = result && Objects.equals(this.limitIncome, that.limitIncome);
			result = result && Objects.equals(this.usedTransferPay, that.usedTransferPay);
			result = result && Objects.equals(this.limitTransferPay, that.limitTransferPay);
			result = result && Objects.equals(this.usedTransferIncome, that.usedTransferIncome);
			result = result && Objects.equals(this.limitTransferIncome, that.limitTransferIncome);
			return result;
		}
		return false;
	}

}
