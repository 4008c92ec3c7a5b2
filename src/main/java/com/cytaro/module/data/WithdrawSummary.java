/*
 * Withdrawal summary decoded by Gson. It holds two counts, two amounts and a fee as boxed
 * integers, a registrant name, account code and id as strings, and an array of BankEntry
 * name/value pairs. Getters exist for the left count, both amounts, the fee and the bank array,
 * and each maps a missing key to -1 or to an empty array. The other four fields have no getter
 * here and appear only in equals, hashCode and toString, which all read the raw fields.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class WithdrawSummary {
	/**
	 * Counts, amounts and the fee use Integer rather than int, so an absent key stays null and the
	 * getters can report -1.
	 */
	@SerializedName("WithdrawCount")
	private Integer withdrawCount;
	@SerializedName("WithdrawLeftCount")
	private Integer withdrawLeftCount;
	@SerializedName("StoreAmt")
	private Integer storeAmount;
	@SerializedName("AccountAmt")
	private Integer accountAmount;
	@SerializedName("RegName")
	private String regName;
	@SerializedName("RegAccountCode")
	private String regAccountCode;
	@SerializedName("WithdrawFee")
	private Integer withdrawFee;
	@SerializedName("RegID")
	private String regId;
	@SerializedName("BankAccount")
	private BankEntry[] bankAccount;

	public final int getWithdrawLeftCount() {
		return withdrawLeftCount == null ? -1 : withdrawLeftCount;
	}

	/**
	 * -1 stands for a missing amount, so a negative amount sent in the data would read the same
	 * way.
	 */
	public final int getStoreAmount() {
		return storeAmount == null ? -1 : storeAmount;
	}

	public final int getAccountAmount() {
		return accountAmount == null ? -1 : accountAmount;
	}

	public final int getWithdrawFee() {
		return withdrawFee == null ? -1 : withdrawFee;
	}

	/**
	 * When the key was absent, returns a new empty array on each call, so callers can loop without
	 * a null check.
	 */
	public final BankEntry[] getBankAccount() {
		return bankAccount == null ? new BankEntry[0] : bankAccount;
	}
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof WithdrawSummary))
			return false;
		WithdrawSummary that = (WithdrawSummary) other;
		// Compares nine fields with null-tolerant equality, including the four that have no
		// getter.
		return Intrinsics.areEqual(withdrawCount, that.withdrawCount)
				&& Intrinsics.areEqual(withdrawLeftCount, that.withdrawLeftCount)
				&& Intrinsics.areEqual(storeAmount, that.storeAmount)
				&& Intrinsics.areEqual(accountAmount, that.accountAmount)
				&& Intrinsics.areEqual(regName, that.regName)
				&& Intrinsics.areEqual(regAccountCode, that.regAccountCode)
				&& Intrinsics.areEqual(withdrawFee, that.withdrawFee)
				&& Intrinsics.areEqual(regId, that.regId)
				&& Intrinsics.areEqual(bankAccount, that.bankAccount);
	}

	@Override
	public int hashCode() {
		int result = withdrawCount != null ? withdrawCount.hashCode() : 0;
		result = 31 * result + (withdrawLeftCount != null ? withdrawLeftCount.hashCode() : 0);
		result = 31 * result + (storeAmount != null ? storeAmount.hashCode() : 0);
		result = 31 * result + (accountAmount != null ? accountAmount.hashCode() : 0);
		result = 31 * result + (regName != null ? regName.hashCode() : 0);
		result = 31 * result + (regAccountCode != null ? regAccountCode.hashCode() : 0);
		result = 31 * result + (withdrawFee != null ? withdrawFee.hashCode() : 0);
		result = 31 * result + (regId != null ? regId.hashCode() : 0);
		// The bank array is hashed by content through Arrays.hashCode, which calls
		// BankEntry.hashCode for each element.
		result = 31 * result + (bankAccount != null ? Arrays.hashCode(bankAccount) : 0);
		return result;
	}

	@Override
	public String toString() {
		// Labels differ from field names: storeAmount prints as _depositBalance, accountAmount as
		// _receiveBalance, regName as _name, regAccountCode as _eaccount, withdrawFee as _fee and
		// regId as _memberId.
		return "EXC02(_withdrawCount=" + withdrawCount + ", _withdrawLeftCount=" +
			   withdrawLeftCount + ", _depositBalance=" + storeAmount +
			   ", _receiveBalance=" + accountAmount + ", _name=" + regName +
			   ", _eaccount=" + regAccountCode + ", _fee=" + withdrawFee +
			   ", _memberId=" + regId + ", _banks=" + Arrays.toString(bankAccount) + ")";
	}
}
