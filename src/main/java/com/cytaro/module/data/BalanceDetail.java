/*
 * Holds one balance record decoded by Gson, with each field filled from the JSON key in its
 * @SerializedName annotation and every amount kept as a string. The getters for the quota amount
 * and the bank array return an empty value when the key was absent. The shift array gets no
 * default and is assigned through setShift. equals, hashCode and toString read the raw fields, so
 * in those methods a missing key and an empty value are not treated alike.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class BalanceDetail {
	@SerializedName("MI_NAME")
	private String name;
	@SerializedName("MI_ACCOUNT_CODE")
	private String eaccount;
	@SerializedName("MB_STORE_AFT")
	private String depositBalance;
	@SerializedName("MB_ACC_AFT")
	private String receiveBalance;
	@SerializedName("TOTAL_AFT")
	private String totalBalance;
	@SerializedName("REMAIN_QUOAT")
	private String quoatDepositAmount;
	@SerializedName("MI_REG_ID")
	private String memberId;
	@SerializedName("MB_SYS_ID")
	private String systemId;
	@SerializedName("STORAGE_MAX_LIMIT")
	private String limitDeposit;
	@SerializedName("BALANCE_STORAGE_QUOTA")
	private String depositWithdrawing;
	@SerializedName("BALANCE_RECEIVE_QUOTA")
	private String receiveWithdrawing;
	@SerializedName("BALANCE_TOTAL_QUOTA")
	private String totalWithdrawing;
	/**
	 * Carries no key annotation and is assigned through setShift; getShift returns it as stored,
	 * so callers may receive null.
	 */
	private String[] shift;
	@SerializedName("Vacc")
	private BankInfo[] banks;

	/**
	 * Returns "" for a missing key, but the field keeps its null, so equals still tells an absent
	 * value apart from an empty one.
	 */
	public final String getQuoatDepositAmount() {
		return quoatDepositAmount == null ? "" : quoatDepositAmount;
	}

	/**
	 * The Kotlin intrinsic throws on a null argument before the field is written, so this path can
	 * never store null.
	 */
	public final void setShift(String[] shift) {
		Intrinsics.checkParameterIsNotNull(shift, "<set-?>");
		this.shift = shift;
	}

	/**
	 * When the key was absent, each call builds a fresh zero-length array; the field itself stays
	 * null and nothing is cached.
	 */
	public final BankInfo[] getBanks() {
		return banks == null ? new BankInfo[0] : banks;
	}

	public final String[] getShift() {
		return shift;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof BalanceDetail))
			return false;
		BalanceDetail that = (BalanceDetail) other;
		// Compares all fourteen fields with Kotlin's null-tolerant equality: two nulls match, and
		// null never matches a value.
		return Intrinsics.areEqual(name, that.name)
				&& Intrinsics.areEqual(eaccount, that.eaccount)
				&& Intrinsics.areEqual(depositBalance, that.depositBalance)
				&& Intrinsics.areEqual(receiveBalance, that.receiveBalance)
				&& Intrinsics.areEqual(totalBalance, that.totalBalance)
				&& Intrinsics.areEqual(quoatDepositAmount, that.quoatDepositAmount)
				&& Intrinsics.areEqual(memberId, that.memberId)
				&& Intrinsics.areEqual(systemId, that.systemId)
				&& Intrinsics.areEqual(limitDeposit, that.limitDeposit)
				&& Intrinsics.areEqual(depositWithdrawing, that.depositWithdrawing)
				&& Intrinsics.areEqual(receiveWithdrawing, that.receiveWithdrawing)
				&& Intrinsics.areEqual(totalWithdrawing, that.totalWithdrawing)
				&& Intrinsics.areEqual(shift, that.shift)
				&& Intrinsics.areEqual(banks, that.banks);
	}

	@Override
	public int hashCode() {
		// Folds each field in declaration order as result = 31 * result + hash, with null counting
		// as 0; the two arrays are hashed by content through Arrays.hashCode.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (eaccount != null ? eaccount.hashCode() : 0);
		result = 31 * result + (depositBalance != null ? depositBalance.hashCode() : 0);
		result = 31 * result + (receiveBalance != null ? receiveBalance.hashCode() : 0);
		result = 31 * result + (totalBalance != null ? totalBalance.hashCode() : 0);
		result = 31 * result + (quoatDepositAmount != null ? quoatDepositAmount.hashCode() : 0);
		result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
		result = 31 * result + (systemId != null ? systemId.hashCode() : 0);
		result = 31 * result + (limitDeposit != null ? limitDeposit.hashCode() : 0);
		result = 31 * result + (depositWithdrawing != null ? depositWithdrawing.hashCode() : 0);
		result = 31 * result + (receiveWithdrawing != null ? receiveWithdrawing.hashCode() : 0);
		result = 31 * result + (totalWithdrawing != null ? totalWithdrawing.hashCode() : 0);
		result = 31 * result + (shift != null ? Arrays.hashCode(shift) : 0);
		result = 31 * result + (banks != null ? Arrays.hashCode(banks) : 0);
		return result;
	}

	@Override
	public String toString() {
		// The printed type label and several field labels are fixed text that differs from the
		// class and field names, so search logs by these labels.
		return "EXC05(_name=" + name + ", _eaccount=" + eaccount +
			   ", _depositBalance=" + depositBalance + ", _receiveBalance=" +
			   receiveBalance + ", _totalBalance=" + totalBalance +
			   ", _quoatDepositAmount=" + quoatDepositAmount + ", _memberId=" + memberId +
			   ", _systemId=" + systemId + ", _limitDeposit=" + limitDeposit +
			   ", _depositWithdrawing=" + depositWithdrawing + ", _receiveWithdrawing=" +
			   receiveWithdrawing + ", _totalWithdrawing=" + totalWithdrawing + ", shift=" +
			   Arrays.toString(shift) + ", _banks=" + Arrays.toString(banks) + ")";
	}
}
