/*
 * Holds one record of three nullable strings: a regId, a transfer number and a transfer amount,
 * with the amount kept as text rather than as a number. regId is set only by the constructor; the
 * other two fields have setters. equals and hashCode both use all three fields in the same order.
 */
package com.cytaro.cytaro_app.db;

import kotlin.jvm.internal.Intrinsics;

public final class EdocResu {
    private String regId;
    private String transferNo;
    private String transferAmount;

    public EdocResu(String regId, String transfer, String amount) {
        super();
        this.regId = regId;
        this.transferNo = transfer;
        this.transferAmount = amount;
    }

    public final String getRegId() {
        return this.regId;
    }

    public final void setTransferNo(String s) {
        this.transferNo = s;
    }

    public final String getTransferNo() {
        return this.transferNo;
    }

    public final void setTransferAmount(String s) {
        this.transferAmount = s;
    }

    public final String getTransferAmount() {
        return this.transferAmount;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof EdocResu)) {
                return false;
            }
            EdocResu edocResueEntity = (EdocResu)object;
            if (!Intrinsics.areEqual((Object)this.regId, (Object)edocResueEntity.regId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.transferNo, (Object)edocResueEntity.transferNo)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.transferAmount, (Object)edocResueEntity.transferAmount)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: regId "a" (hash 97) with the other fields null gives 3007 after regId and 93217 as
     * the final value.
     */
    @Override
    public int hashCode() {
        int result;
        String value = this.regId;
        int hash = result = 0;
        if (value != null) {
            hash = value.hashCode();
        }
        result = ((result *= 31) + hash) * 31;
        hash = (value = this.transferNo) != null ? value.hashCode() : 0;
        value = this.transferAmount;
        int amountHash = value != null ? value.hashCode() : 0;
        return (result + hash) * 31 + amountHash;
    }

    /**
     * The labels transfN and transfA match the table's column names, not the field names.
     */
    @Override
    public String toString() {
        return "EdocResu(regId=" + this.regId + ", transfN=" + this.transferNo + ", transfA=" + this.transferAmount + ')';
    }
}
