/*
 * Fee result decoded from the Fee and TsfData JSON keys; getFee gives -1 and getTransferData gives
 * "" when the key is missing.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TransferFee {
	@SerializedName("Fee")
	private Integer fee;
	@SerializedName("TsfData")
	private String transferData;

	/**
	 * -1 marks an absent fee, so a real fee of 0 still reads as 0.
	 */
	public final int getFee() {
		return fee == null ? -1 : fee;
	}

	public final String getTransferData() {
		return transferData == null ? "" : transferData;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof TransferFee))
			return false;
		TransferFee that = (TransferFee) other;
		return Intrinsics.areEqual(fee, that.fee)
				&& Intrinsics.areEqual(transferData, that.transferData);
	}

	@Override
	public int hashCode() {
		// Example: a fee of 5 and null transfer data give 31 * 5 + 0 = 155.
		return 31 * (fee != null ? fee.hashCode() : 0) +
			   (transferData != null ? transferData.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "EXC01(_transferFee=" + fee + ", _transferData=" + transferData + ")";
	}
}
