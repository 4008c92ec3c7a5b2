/*
 * Account profile decoded by Gson from four JSON keys (name, account type, account code and
 * grade), each stored as a string. Every getter turns a missing key into "", so callers never see
 * null. equals, hashCode and toString work on the stored fields and keep null distinct from an
 * empty string.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EAccountInfo {
	@SerializedName("MI_NAME")
	private String realName;
	@SerializedName("MI_ACCOUNT_TYPE")
	private String accountType;
	@SerializedName("MI_ACCOUNT_CODE")
	private String accountCode;
	@SerializedName("MI_GRADE")
	private String grade;

	public final String getRealName() {
		return realName == null ? "" : realName;
	}

	public final String getAccountType() {
		return accountType == null ? "" : accountType;
	}

	public final String getAccountCode() {
		return accountCode == null ? "" : accountCode;
	}

	public final String getGrade() {
		return grade == null ? "" : grade;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof EAccountInfo))
			return false;
		EAccountInfo that = (EAccountInfo) other;
		// All four fields must match, and null equals only null.
		return Intrinsics.areEqual(realName, that.realName)
				&& Intrinsics.areEqual(accountType, that.accountType)
				&& Intrinsics.areEqual(accountCode, that.accountCode)
				&& Intrinsics.areEqual(grade, that.grade);
	}

	@Override
	public int hashCode() {
		int result = realName != null ? realName.hashCode() : 0;
		result = 31 * result + (accountType != null ? accountType.hashCode() : 0);
		result = 31 * result + (accountCode != null ? accountCode.hashCode() : 0);
		result = 31 * result + (grade != null ? grade.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// The printed labels differ from the field names (accountType prints as _type, accountCode
		// as _account, grade as _leavel), so search logs by these labels.
		return "BFF02EAccount(_realName=" + realName + ", _type=" + accountType +
			   ", _account=" + accountCode + ", _leavel=" + grade + ")";
	}
}
