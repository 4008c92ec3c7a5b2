/*
 * Holds one month's transfer totals for a member as parsed by Gson, with the amounts kept as text.
 * Getters return an empty string for an absent month or amount and leave any parsing of amounts to
 * callers. memberId has no getter and takes part only in equals, hashCode and toString, so two
 * records with the same month and amounts still differ when their member ids do.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 20/MEM
 * 每月轉入與轉出金額
 */
public final class MonthlyTransferRecord {

    /**
     * Stays null when the reply omits MemID; two nulls still count as equal in equals.
     */
    @SerializedName(value = "MemID")
    private String memberId;

    /**
     * 月份
     */
    @SerializedName(value = "Month")
    private String month;

    /**
     * 轉入金額
     */
    @SerializedName(value = "RecTsfAmt")
    private String incomeAmount;

    /**
     * 轉出金額
     */
    @SerializedName(value = "PayTsfAmt")
    private String payAmount;

    public MonthlyTransferRecord() {

    }

    public final String getMonth() {
        return month != null ? month : "";
    }

    public final String getIncomeAmount() {
        return incomeAmount != null ? incomeAmount : "";
    }

    public final String getPayAmount() {
        return payAmount != null ? payAmount : "";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MonthlyTransferRecord)) {
            return false;
        }

        MonthlyTransferRecord other = (MonthlyTransferRecord) obj;

        return Intrinsics.areEqual(memberId, other.memberId)
                && Intrinsics.areEqual(month, other.month)
                && Intrinsics.areEqual(incomeAmount, other.incomeAmount)
                && Intrinsics.areEqual(payAmount, other.payAmount);
    }

    @Override
    public int hashCode() {

        // memberId leads the 31-based fold, so its hash is scaled by 31 cubed; with only memberId
        // "1" set, the result is 49 * 29791 = 1459759.
        int result = memberId != null ? memberId.hashCode() : 0;
        result = 31 * result + (month != null ? month.hashCode() : 0);
        result = 31 * result + (incomeAmount != null ? incomeAmount.hashCode() : 0);
        result = 31 * result + (payAmount != null ? payAmount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MEM20(_memId=" + memberId
                + ", _month=" + month
                + ", _incomeAmount=" + incomeAmount
                + ", _payAmount=" + payAmount + ")";
    }
}
