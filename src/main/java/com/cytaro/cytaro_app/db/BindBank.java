/*
 * Holds one bound bank record in sixteen fields: fourteen Strings plus the two ints useType and
 * authStatus. The constructor and every setter pass each String to
 * Intrinsics.checkParameterIsNotNull before storing it, so the String fields cannot be set to
 * null. The ints have getters but no setters, so they keep their constructor values. equals,
 * hashCode and toString each read all sixteen fields in declaration order, which keeps equal
 * instances hash-equal.
 */
package com.cytaro.cytaro_app.db;

public final class BindBank {
    /**
     * account and the other String fields are written only by the constructor and their own
     * setters, and both paths reject null before assigning.
     */
    private String account;
    /**
     * useType and authStatus are assigned only in the constructor and have no setter, so changing
     * either one means building a new BindBank.
     */
    private int useType;
    private String bankName;
    private String subBankName;
    private String name;
    private String status;
    private int authStatus;
    private String value;
    /**
     * pauseValue through cancelValue are eight plain Strings, each with one getter and one setter.
     * Nothing in this class reads their contents except equals, hashCode and toString.
     */
    private String pauseValue;
    private String deleteValue;
    private String refundValue;
    private String changeValue;
    private String enableValue;
    private String fundValue;
    private String withdrawReFundValue;
    private String cancelValue;

    /**
     * Every String argument is passed to Intrinsics.checkParameterIsNotNull with its own name, the only step before
     * assignment; useType and authStatus are ints and get no such call.
     */
    public BindBank(String account, int useType, String bankName, String subBankName, String name, String status, int authStatus, String value, String pauseValue, String deleteValue, String refundValue, String changeValue, String enableValue, String fundValue, String withdrawReFundValue, String cancelValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(account, "account");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bankName, "bankName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subBankName, "subBankName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(status, "status");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pauseValue, "pauseValue");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deleteValue, "deleteValue");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(refundValue, "refundValue");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(changeValue, "changeValue");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(enableValue, "enableValue");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fundValue, "fundValue");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(withdrawReFundValue, "withdrawReFundValue");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cancelValue, "cancelValue");
        // Assignments run only after every Intrinsics.checkParameterIsNotNull call has returned, so an argument that
        // fails one of those calls leaves no object built.
        this.account = account;
        this.useType = useType;
        this.bankName = bankName;
        this.subBankName = subBankName;
        this.name = name;
        this.status = status;
        this.authStatus = authStatus;
        this.value = value;
        this.pauseValue = pauseValue;
        this.deleteValue = deleteValue;
        this.refundValue = refundValue;
        this.changeValue = changeValue;
        this.enableValue = enableValue;
        this.fundValue = fundValue;
        this.withdrawReFundValue = withdrawReFundValue;
        this.cancelValue = cancelValue;
    }

    public final String getAccount() {
        return this.account;
    }

    public final void setAccount(String account) {
        // Each setter passes its argument to Intrinsics.checkParameterIsNotNull with the label "<set-?>" before the field
        // is overwritten.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(account, "<set-?>");
        this.account = account;
    }

    public final int getUseType() {
        return this.useType;
    }


    public final void setBankName(String bankName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bankName, "<set-?>");
        this.bankName = bankName;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setSubBankName(String subBankName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subBankName, "<set-?>");
        this.subBankName = subBankName;
    }

    public final String getSubBankName() {
        return this.subBankName;
    }

    public final void setName(String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setStatus(String status) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(status, "<set-?>");
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getAuthStatus() {
        return this.authStatus;
    }

    public final void setPauseValue(String pauseValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pauseValue, "<set-?>");
        this.pauseValue = pauseValue;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.value = value;
    }


    /**
     * Agrees with hashCode because both compare the same sixteen fields. Intrinsics.areEqual
     * treats two nulls as equal and otherwise defers to String.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // A null obj fails instanceof just like an object of another type, so both fall
            // through to false.
            if (obj instanceof BindBank) {
                BindBank other = (BindBank) obj;
                // String fields go through Intrinsics.areEqual and the two int fields use ==; the chain
                // stops at the first mismatch.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.account, other.account)
                        && this.useType == other.useType
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.bankName, other.bankName)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.subBankName, other.subBankName)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.status, other.status)
                        && this.authStatus == other.authStatus
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.pauseValue, other.pauseValue)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.deleteValue, other.deleteValue)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.refundValue, other.refundValue)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.changeValue, other.changeValue)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.enableValue, other.enableValue)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.fundValue, other.fundValue)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.withdrawReFundValue, other.withdrawReFundValue)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.cancelValue, other.cancelValue)) {
                    return true;
                }
            }

            // Reached when obj is null, is not a BindBank, or is a BindBank that differs in at
            // least one field.
            return false;
        } else {
            return true;
        }
    }

    public final String getPauseValue() {
        return this.pauseValue;
    }

    public final void setRefundValue(String refundValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(refundValue, "<set-?>");
        this.refundValue = refundValue;
    }


    public final String getDeleteValue() {
        return this.deleteValue;
    }

    public final void setDeleteValue(String deleteValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deleteValue, "<set-?>");
        this.deleteValue = deleteValue;
    }


    public final String getRefundValue() {
        return this.refundValue;
    }

    public final void setChangeValue(String changeValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(changeValue, "<set-?>");
        this.changeValue = changeValue;
    }


    public final String getChangeValue() {
        return this.changeValue;
    }

    public final void setEnableValue(String enableValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(enableValue, "<set-?>");
        this.enableValue = enableValue;
    }


    public final String getEnableValue() {
        return this.enableValue;
    }

    public final void setFundValue(String fundValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fundValue, "<set-?>");
        this.fundValue = fundValue;
    }


    public final String getFundValue() {
        return this.fundValue;
    }

    public final void setWithdrawReFundValue(String withdrawReFundValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(withdrawReFundValue, "<set-?>");
        this.withdrawReFundValue = withdrawReFundValue;
    }


    public final String getWithdrawReFundValue() {
        return this.withdrawReFundValue;
    }

    public final void setCancelValue(String cancelValue) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cancelValue, "<set-?>");
        this.cancelValue = cancelValue;
    }

    public final String getCancelValue() {
        return this.cancelValue;
    }

    /**
     * Every setter changes a field read here, so a BindBank must not be changed through a setter
     * while it is a key in a hash-based collection, or later lookups will miss it.
     */
    @Override
    public int hashCode() {
        String field = this.account;
        // lastHash is overwritten with cancelValue's hash just before the return, so its starting
        // 0 is never returned alone.
        int lastHash =0;
        // Builds the usual 31-based polynomial over the fields in declaration order, with null
        // counting as 0 and int overflow wrapping. Counting account as field 0, field k ends up
        // multiplied by 31 to the power 15 minus k: account carries 31^15, useType 31^14,
        // authStatus 31^9 and cancelValue 1.
        int result = (field != null ? field.hashCode() : 0) * 31 + this.useType;
        field = this.bankName;
        result = (result * 31 + (field != null ? field.hashCode() : 0)) * 31;
        field = this.subBankName;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.name;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.status;
        // authStatus is added right after status's term is multiplied by 31, the same way useType
        // follows account. This is why the placement of * 31 differs from line to line.
        result = (result + (field != null ? field.hashCode() : 0)) * 31 + this.authStatus;
        field = this.value;
        result = (result * 31 + (field != null ? field.hashCode() : 0)) * 31;
        field = this.pauseValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.deleteValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.refundValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.changeValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.enableValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.fundValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.withdrawReFundValue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.cancelValue;
        // cancelValue is the last term, so it gets no trailing * 31. Two instances that differ
        // only in cancelValue "a" versus "b" hash exactly one apart, since those one-character
        // strings hash to 97 and 98.
        lastHash = field != null ? field.hashCode() : 0;
        return result + lastHash;
    }

    @Override
    public String toString() {
        // Plain concatenation in declaration order: useType 2 and authStatus 0 print as
        // "useType=2" and "authStatus=0" inside "BindBank(...)". equals and hashCode read the same
        // fields in the same order.
        return "BindBank(account=" + this.account + ", useType=" + this.useType + ", bankName=" + this.bankName
                + ", subBankName=" + this.subBankName + ", name=" + this.name + ", status=" + this.status
                + ", authStatus=" + this.authStatus + ", value=" + this.value + ", pauseValue=" + this.pauseValue
                + ", deleteValue=" + this.deleteValue + ", refundValue=" + this.refundValue + ", changeValue="
                + this.changeValue + ", enableValue=" + this.enableValue + ", fundValue=" + this.fundValue
                + ", withdrawReFundValue=" + this.withdrawReFundValue + ", cancelValue=" + this.cancelValue + ")";
    }
}
