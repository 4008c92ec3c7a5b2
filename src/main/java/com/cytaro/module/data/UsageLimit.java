/*
 * Holds ten usage and balance figures that arrive from JSON as strings under the keys in
 * SerializedName, and turns each into an int on demand. Every amount getter follows one pattern:
 * null or empty yields -1, and anything else goes to Integer.parseInt. Equality, hashing and
 * toString work on the raw strings, so "100" and "0100" are unequal even though both parse to 100.
 */
package com.cytaro.module.data;

public final class UsageLimit {
    @com.google.gson.annotations.SerializedName("USED_PAY")
    private String usedPay;
    @com.google.gson.annotations.SerializedName("LIMIT_PAY")
    private String limitPay;
    @com.google.gson.annotations.SerializedName("USED_INCOME")
    private String usedIncome;
    @com.google.gson.annotations.SerializedName("LIMIT_INCOME")
    private String limitIncome;
    @com.google.gson.annotations.SerializedName("USED_TRANSFER_PAY")
    private String usedTransferPay;
    @com.google.gson.annotations.SerializedName("LIMIT_TRANSFER_PAY")
    private String limitTransferPay;
    @com.google.gson.annotations.SerializedName("USED_TRANSFER_INCOME")
    private String usedTransferIncome;
    @com.google.gson.annotations.SerializedName("LIMIT_TRANSFER_INCOME")
    private String limitTransferIncome;
    /**
     * StoreAmt fills depositBalance and AccountAmt fills receiveBalance; these field names differ
     * from the JSON keys, so trace the data by key.
     */
    @com.google.gson.annotations.SerializedName("StoreAmt")
    private String depositBalance;
    @com.google.gson.annotations.SerializedName("AccountAmt")
    private String receiveBalance;
    
    public final int getUsedPayAmount() {
        // The guard tests a null-substituted copy, but parseInt reads the field itself, and it
        // only ever gets a non-null, non-empty string because null and "" return first. For
        // example, "1500" gives 1500, null or "" give -1, and "12.5", " 5" or "3000000000" (above
        // 2147483647) throw NumberFormatException.
        if ((usedPay == null ? "" : usedPay).length() == 0) return -1;
        return java.lang.Integer.parseInt(usedPay);
    }
    
    public final int getLimitPayAmount() {
        // The same -1 rule applies, so a stored "-1" also returns -1 and cannot be told apart from
        // a missing limit.
        if ((limitPay == null ? "" : limitPay).length() == 0) return -1;
        return java.lang.Integer.parseInt(limitPay);
    }
    
    public final int getUsedIncomeAmount() {
        // parseInt accepts a leading sign, so "-200" returns -200 and "+200" returns 200; any
        // blank inside or around the digits makes it throw.
        if ((usedIncome == null ? "" : usedIncome).length() == 0) return -1;
        return java.lang.Integer.parseInt(usedIncome);
    }
    
    public final int getLimitIncomeAmount() {
        if ((limitIncome == null ? "" : limitIncome).length() == 0) return -1;
        return java.lang.Integer.parseInt(limitIncome);
    }
    
    public final int getUsedTransferPayAmount() {
        if ((usedTransferPay == null ? "" : usedTransferPay).length() == 0) return -1;
        return java.lang.Integer.parseInt(usedTransferPay);
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.UsageLimit)) return false;
        com.cytaro.module.data.UsageLimit udata = (com.cytaro.module.data.UsageLimit) other;
        // Compares the raw strings, not the parsed ints, field by field in declaration order with
        // null-safe equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(usedPay, udata.usedPay)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(limitPay, udata.limitPay)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(usedIncome, udata.usedIncome)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(limitIncome, udata.limitIncome)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(usedTransferPay, udata.usedTransferPay)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(limitTransferPay, udata.limitTransferPay)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(usedTransferIncome, udata.usedTransferIncome)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(limitTransferIncome, udata.limitTransferIncome)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(depositBalance, udata.depositBalance)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(receiveBalance, udata.receiveBalance)) return false;
        return true;
    }
    
    public final int getLimitTransferPayAmount() {
        if ((limitTransferPay == null ? "" : limitTransferPay).length() == 0) return -1;
        return java.lang.Integer.parseInt(limitTransferPay);
    }
    
    public final int getUsedTransferIncomeAmount() {
        if ((usedTransferIncome == null ? "" : usedTransferIncome).length() == 0) return -1;
        return java.lang.Integer.parseInt(usedTransferIncome);
    }
    
    public final int getLimitTransferIncomeAmount() {
        if ((limitTransferIncome == null ? "" : limitTransferIncome).length() == 0) return -1;
        // Digits are read in base 10, so a value such as "0x10" throws instead of giving 16.
        return java.lang.Integer.parseInt(limitTransferIncome);
    }
    @java.lang.Override()
    public int hashCode() {
        // Hashes the same raw strings in the same order as equals, with null counting as 0, so
        // equal objects keep equal hashes.
        int result = (usedPay!=null?usedPay.hashCode():0);
        result = 31 * result + (limitPay!=null?limitPay.hashCode():0);
        result = 31 * result + (usedIncome!=null?usedIncome.hashCode():0);
        result = 31 * result + (limitIncome!=null?limitIncome.hashCode():0);
        result = 31 * result + (usedTransferPay!=null?usedTransferPay.hashCode():0);
        result = 31 * result + (limitTransferPay!=null?limitTransferPay.hashCode():0);
        result = 31 * result + (usedTransferIncome!=null?usedTransferIncome.hashCode():0);
        result = 31 * result + (limitTransferIncome!=null?limitTransferIncome.hashCode():0);
        result = 31 * result + (depositBalance!=null?depositBalance.hashCode():0);
        result = 31 * result + (receiveBalance!=null?receiveBalance.hashCode():0);
        return result;
    }
    
    public final int getDepositBalanceAmount() {
        if ((depositBalance == null ? "" : depositBalance).length() == 0) return -1;
        // Balances follow the same rule as the limits: null or empty gives -1, so a zero balance
        // reads as 0 only when it arrives as "0".
        return java.lang.Integer.parseInt(depositBalance);
    }
    
    public final int getReceiveBalanceAmount() {
        if ((receiveBalance == null ? "" : receiveBalance).length() == 0) return -1;
        return java.lang.Integer.parseInt(receiveBalance);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Prints the raw strings, showing null where a getter would return -1.
        return "EXC17(_usedPay=" + usedPay + ", _limitPay=" + limitPay + ", _usedIncome=" + usedIncome
                + ", _limitIncome=" + limitIncome + ", _usedTransferPay=" + usedTransferPay
                + ", _limitTransferPay=" + limitTransferPay + ", _usedTransferIncome=" + usedTransferIncome
                + ", _limitTransferIncome=" + limitTransferIncome + ", _depositBalance=" + depositBalance
                + ", _receiveBalance=" + receiveBalance + ")";
    }
}
