/*
 * Holds one refund entry read from JSON through the annotated keys; with no explicit constructor,
 * every field stays null until Gson fills it. Getters return an empty string for a missing string
 * and -1 for a missing number. equals, hashCode and toString work on the raw, possibly null
 * fields.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RefundRecord {


    @SerializedName("REFUND_CREATE_DT")
    private String createDatetime;
    /**
     * Amounts are boxed so that an absent key stays null; getAmount, getFee and getRealAmount map
     * that null to -1, so -1 must be read as missing.
     */
    @SerializedName("REFUND_AMT")
    private Integer amount;
    @SerializedName("REFUND_FEE")
    private Integer fee;
    @SerializedName("REFUND_STATUS")
    private String status;
    @SerializedName("REFUND_TYPE")
    private String refundType;
    @SerializedName("REFUND_REAL_AMT")
    private Integer realAmount;


    public final String getCreateDatetime() {
        String str = createDatetime;
        return str != null ? str : "";
    }

    public final String getStatus() {
        String str = status;
        return str != null ? str : "";
    }

    public final String getRefundType() {
        String str = refundType;
        return str != null ? str : "";
    }

    public final int getAmount() {
        Integer num = amount;
        return num != null ? num : -1;
    }

    public final int getFee() {
        Integer num = fee;
        return num != null ? num : -1;
    }

    /**
     * Folds the six fields in declaration order with multiplier 31; a null field adds 0, so an
     * all-null record hashes to 0.
     */
    public int hashCode() {
        String str = createDatetime;
        int hashCode = ((str != null ? str.hashCode() : 0) * 31);
        Integer num = amount;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        num = fee;
        hashCode2 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        str = status;
        hashCode2 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        str = refundType;
        hashCode2 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        num = realAmount;
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }

    /**
     * Compares the raw fields, so a record with a null amount and one with amount -1 are unequal,
     * even though getAmount returns -1 for both.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RefundRecord) {
                RefundRecord refundRecord = (RefundRecord) obj;
                if (Intrinsics.areEqual(createDatetime, refundRecord.createDatetime) && Intrinsics.areEqual(amount, refundRecord.amount) && Intrinsics.areEqual(fee, refundRecord.fee) && Intrinsics.areEqual(status, refundRecord.status) && Intrinsics.areEqual(refundType, refundRecord.refundType) && Intrinsics.areEqual(realAmount, refundRecord.realAmount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Prints under the label EXC14Refund rather than the class name, so logs show that label.
     */
    public String toString() {
        return "EXC14Refund(_createDatetime=" + createDatetime + ", _amount=" + amount + ", _fee=" + fee + ", _status=" + status + ", _refundType=" + refundType + ", _realAmount=" + realAmount + ")";
    }

    public final int getRealAmount() {
        Integer num = realAmount;
        return num != null ? num : -1;
    }
}
