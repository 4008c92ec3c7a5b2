/*
 * Serial record decoded by Gson into ten string fields: the serial number, its activity, member
 * and process ids, expiry and success times, status, password, amount and a pass value, all kept
 * as text with no parsing. Every getter returns "" for an absent key, so through the getters
 * callers cannot tell a missing value from an empty one. equals and hashCode take all ten raw
 * fields, so records holding the same data compare equal and hash alike, while a null field and an
 * "" field do not.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SerialInfo {
	@SerializedName("SerialNo")
	private String serialNumber;
	@SerializedName("ActivityID")
	private String activityId;
	@SerializedName("MemID")
	private String memberId;
	@SerializedName("ProcessID")
	private String processId;
	/**
	 * Both times stay as raw strings, so any date format is left to the caller, and an absent key
	 * reads as "" rather than as a time.
	 */
	@SerializedName("ExpireDT")
	private String expireDatetime;
	@SerializedName("SuccessDT")
	private String successDatetime;
	@SerializedName("SerialStatus")
	private String serialStatus;
	@SerializedName("SerialPassword")
	private String serialPassword;
	/**
	 * The amount is text, not a number; callers must parse it themselves and handle "" for a
	 * missing key.
	 */
	@SerializedName("SerialAmt")
	private String serialAmount;
	@SerializedName("SerialPass")
	private String serialPass;

	public final String getSerialNumber() {
		return serialNumber == null ? "" : serialNumber;
	}

	public final String getActivityId() {
		return activityId == null ? "" : activityId;
	}

	public final String getMemberId() {
		return memberId == null ? "" : memberId;
	}

	public final String getProcessId() {
		return processId == null ? "" : processId;
	}

	public final String getExpireDatetime() {
		return expireDatetime == null ? "" : expireDatetime;
	}

	public final String getSuccessDatetime() {
		return successDatetime == null ? "" : successDatetime;
	}

	public final String getSerialStatus() {
		return serialStatus == null ? "" : serialStatus;
	}

	public final String getSerialPassword() {
		return serialPassword == null ? "" : serialPassword;
	}

	public final String getSerialAmount() {
		return serialAmount == null ? "" : serialAmount;
	}

	public final String getSerialPass() {
		return serialPass == null ? "" : serialPass;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof SerialInfo))
			return false;

		SerialInfo that = (SerialInfo) other;
		// Compares all ten fields one by one with null-tolerant equality, so a record with a null
		// password differs from one with an empty password.
		return Intrinsics.areEqual(serialNumber, that.serialNumber)
				&& Intrinsics.areEqual(activityId, that.activityId)
				&& Intrinsics.areEqual(memberId, that.memberId)
				&& Intrinsics.areEqual(processId, that.processId)
				&& Intrinsics.areEqual(expireDatetime, that.expireDatetime)
				&& Intrinsics.areEqual(successDatetime, that.successDatetime)
				&& Intrinsics.areEqual(serialStatus, that.serialStatus)
				&& Intrinsics.areEqual(serialPassword, that.serialPassword)
				&& Intrinsics.areEqual(serialAmount, that.serialAmount)
				&& Intrinsics.areEqual(serialPass, that.serialPass);
	}

	@Override
	public int hashCode() {
		// Uses the same 31-fold as the other data classes, seeded with the serial number's hash
		// and folding the other nine fields in declaration order.
		int result = serialNumber != null ? serialNumber.hashCode() : 0;
		result = 31 * result + (activityId != null ? activityId.hashCode() : 0);
		result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
		result = 31 * result + (processId != null ? processId.hashCode() : 0);
		result = 31 * result + (expireDatetime != null ? expireDatetime.hashCode() : 0);
		result = 31 * result + (successDatetime != null ? successDatetime.hashCode() : 0);
		result = 31 * result + (serialStatus != null ? serialStatus.hashCode() : 0);
		result = 31 * result + (serialPassword != null ? serialPassword.hashCode() : 0);
		result = 31 * result + (serialAmount != null ? serialAmount.hashCode() : 0);
		result = 31 * result + (serialPass != null ? serialPass.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Prints every raw field, with null shown as the word null, under a fixed label that is
		// not the class name.
		return "CBS02(_serialNumber=" + serialNumber + ", _activityId=" + activityId +
			   ", _memberId=" + memberId + ", _processId=" + processId +
			   ", _expireDatetime=" + expireDatetime + ", _successDatetime=" +
			   successDatetime + ", _serialStatus=" + serialStatus + ", _serialPassword=" +
			   serialPassword + ", _serialAmount=" + serialAmount + ", _serialPass=" +
			   serialPass + ")";
	}
}
