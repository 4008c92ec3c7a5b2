/*
 * Immutable payment entry whose nine JSON-named fields and an int type are set once by a
 * constructor. The getters replace null strings with "" and a null amount with -1, so readers
 * never see null through them. The mask constructor picks a default for each argument it is told
 * to replace, and the no-argument constructor routes through it with every bit set. equals,
 * hashCode and toString cover all ten fields in the same order.
 */
package com.cytaro.module.data;

public final class PaymentRecord {
    @com.google.gson.annotations.SerializedName("PROD_DESC")
    private final java.lang.String prodDesc;
    @com.google.gson.annotations.SerializedName("CREATE_DT")
    private final java.lang.String createDatetime;
    @com.google.gson.annotations.SerializedName("PAY_EXPIRE_DT")
    private final java.lang.String expireDatetime;
    @com.google.gson.annotations.SerializedName("REAL_AMT")
    private final java.lang.Integer amount;
    @com.google.gson.annotations.SerializedName("PAYMENT_TYPE")
    private final java.lang.String paymentType;
    @com.google.gson.annotations.SerializedName("PAYMENT_STATUS")
    private final java.lang.String paymentStatus;
    @com.google.gson.annotations.SerializedName("BM_CODE")
    private final java.lang.String bankCode;
    @com.google.gson.annotations.SerializedName("PAY_NO")
    private final java.lang.String transferAccount;
    @com.google.gson.annotations.SerializedName("HANDLE_NO")
    private final java.lang.String handleNo;
    /**
     * type has no SerializedName, so Gson would match it by its field name; on the no-argument
     * path it starts at 0.
     */
    private final int type;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getExpireDatetime() {
        return expireDatetime == null ? "" : expireDatetime;
    }
    
    public final int getAmount() {
        // -1 stands for an absent amount and is the same value the mask constructor uses for bit
        // 8, so a stored amount of -1 reads the same.
        return amount != null ? amount.intValue() : -1;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPaymentStatus() {
        return paymentStatus == null ? "" : paymentStatus;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getBankCode() {
        return bankCode == null ? "" : bankCode;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTransferAccount() {
        return transferAccount == null ? "" : transferAccount;
    }
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        // Compares all ten fields in declaration order with null-safe equality and stops at the
        // first mismatch; type is a primitive, so it uses !=.
        if (this == other) return true;
        if (!(other instanceof com.cytaro.module.data.PaymentRecord)) return false;
        com.cytaro.module.data.PaymentRecord discount = (com.cytaro.module.data.PaymentRecord) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(prodDesc, discount.prodDesc)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(createDatetime, discount.createDatetime)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(expireDatetime, discount.expireDatetime)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(amount, discount.amount)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(paymentType, discount.paymentType)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(paymentStatus, discount.paymentStatus)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(bankCode, discount.bankCode)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(transferAccount, discount.transferAccount)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(handleNo, discount.handleNo)) return false;
        if (type != discount.type) return false;
        return true;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getHandleNo() {
        return handleNo == null ? "" : handleNo;
    }
    
    public final int getType() {
        return type;
    }
    @java.lang.Override()
    public int hashCode() {
        // Folds each field's hash with the 31 multiplier, with null counting as 0, so two records
        // that are equal under equals give the same result.
        int result = (prodDesc!=null?prodDesc.hashCode():0);
        result = 31 * result + (createDatetime!=null?createDatetime.hashCode():0);
        result = 31 * result + (expireDatetime!=null?expireDatetime.hashCode():0);
        result = 31 * result + (amount!=null?amount.hashCode():0);
        result = 31 * result + (paymentType!=null?paymentType.hashCode():0);
        result = 31 * result + (paymentStatus!=null?paymentStatus.hashCode():0);
        result = 31 * result + (bankCode!=null?bankCode.hashCode():0);
        result = 31 * result + (transferAccount!=null?transferAccount.hashCode():0);
        result = 31 * result + (handleNo!=null?handleNo.hashCode():0);
        result = 31 * result + type;
        // For the all-defaults record, every string hashes to 0, amount -1 hashes to -1 and type
        // is 0. The running value is -1 after amount and is then multiplied by 31 for each of the
        // six later fields, ending at -(31^6) = -887503681.
        return result;
    }
    
    /**
     * Stores each argument as given, null included; the getters, not this constructor, supply the
     * fallbacks.
     */
    public PaymentRecord(java.lang.String _prodDesc, java.lang.String _createDatetime,
    java.lang.String _expireDate, java.lang.Integer _amount,
    java.lang.String _paymentType, java.lang.String _paymentStatus,
    java.lang.String _bankCode, java.lang.String _transferAccount,
    java.lang.String _handleNo, int type) {
        super();
        this.prodDesc = _prodDesc;
        this.createDatetime = _createDatetime;
        this.expireDatetime = _expireDate;
        this.amount = _amount;
        this.paymentType = _paymentType;
        this.paymentStatus = _paymentStatus;
        this.bankCode = _bankCode;
        this.transferAccount = _transferAccount;
        this.handleNo = _handleNo;
        this.type = type;
    }
    
    // Each set bit in mask replaces the matching argument with its default value
    public PaymentRecord(java.lang.String _prodDesc, java.lang.String _createDatetime,
    java.lang.String _expireDate, java.lang.Integer _amount,
    java.lang.String _paymentType, java.lang.String _paymentStatus,
    java.lang.String _bankCode, java.lang.String _transferAccount,
    java.lang.String _handleNo, int type, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The mask bits follow argument order: 1 is prodDesc, 2 createDatetime, and so on up to
        // 0x100 for handleNo and 0x200 for type. For example, mask 0x28 (8 + 0x20) replaces amount
        // with -1 and paymentStatus with "" and keeps every other argument; the marker argument is
        // never read.
        this((mask & 1) != 0 ? "" : _prodDesc, (mask & 2) != 0 ? "" : _createDatetime,
                (mask & 4) != 0 ? "" : _expireDate, (mask & 8) != 0 ? java.lang.Integer.valueOf(-1) : _amount,
                (mask & 0x10) != 0 ? "" : _paymentType, (mask & 0x20) != 0 ? "" : _paymentStatus,
                (mask & 0x40) != 0 ? "" : _bankCode, (mask & 0x80) != 0 ? "" : _transferAccount,
                (mask & 0x100) != 0 ? "" : _handleNo, (mask & 0x200) != 0 ? 0 : type);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Prints the raw fields, so nulls appear as "null" rather than as the getters' "" or -1.
        return "EXC18(_prodDesc=" + prodDesc + ", _createDatetime=" + createDatetime + ", _expireDatetime="
                + expireDatetime + ", _amount=" + amount + ", _paymentType=" + paymentType + ", _paymentStatus="
                + paymentStatus + ", _bankCode=" + bankCode + ", _transferAccount=" + transferAccount
                + ", _handleNo=" + handleNo + ", type=" + type + ")";
    }
    
    public PaymentRecord() {
        // 1023 is 0x3FF, which sets all ten bits, so every argument is replaced: the strings
        // become "", amount -1 and type 0. None of the nulls passed here is stored.
        this(null, null, null, null, null, null, null, null, null, 0, 1023, null);
    }
}
