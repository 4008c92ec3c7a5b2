/*
 * Holds the twelve values of one online payment request as a mutable bean: two ints and ten
 * strings. The full constructor and all ten string setters reject null through Kotlin's parameter
 * checks, so the shown constructors and setters never store a null string; the two int fields take
 * any value. The no-arg constructor goes through the mask constructor with every bit set, which
 * fills in the defaults before those checks run. equals, hashCode and toString cover all twelve
 * fields, so instances with the same values compare equal and hash alike, while any setter call
 * can change both results.
 */
package com.cytaro.cytaro_app.consumer.online_payment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Package-private, so only code in this package can build or read it.
 */
final class PaymentInfo {
    /**
     * Defaults to "A" when built through the no-arg constructor, while every other string field
     * defaults to the empty string.
     */
    private String paymentTool;

    /**
     * Defaults to 1 through the mask constructor, while paymentInst defaults to 0; no constructor
     * or setter checks the range of either int.
     */
    private int paymentIndex;

    private int paymentInst;

    private String tradeNo;

    private String barCodeResult;

    private String qrCodeVal;

    private String merchantId;

    private String version;

    private String tradeInfo;

    private String tradeSha;

    private String packageName;

    private String returnActivity;

    public PaymentInfo() {
        // 4095 is 2^12 - 1, so all twelve mask bits are set and every null or zero passed here is
        // swapped for its default before the null checks run: paymentTool "A", paymentIndex 1,
        // paymentInst 0, and empty strings for the rest.
        this(null, 0, 0, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public PaymentInfo(String paymentTool, int paymentIndex, int paymentInst, String tradeNo, String barCodeResult, String qrCodeVal, String merchantId, String version, String tradeInfo, String tradeSha, String packageName, String returnActivity) {
        // Each check throws if its argument is null and names the label given, so the first null
        // stops construction before any field is assigned; labels such as PAYMENT_TOOL, QRCodeVal
        // and merchantID differ from the Java parameter names.
        Intrinsics.checkParameterIsNotNull(paymentTool, "PAYMENT_TOOL");
        Intrinsics.checkParameterIsNotNull(tradeNo, "tradeNo");
        Intrinsics.checkParameterIsNotNull(barCodeResult, "barCodeResult");
        Intrinsics.checkParameterIsNotNull(qrCodeVal, "QRCodeVal");
        Intrinsics.checkParameterIsNotNull(merchantId, "merchantID");
        Intrinsics.checkParameterIsNotNull(version, "version");
        Intrinsics.checkParameterIsNotNull(tradeInfo, "tradeInfo");
        Intrinsics.checkParameterIsNotNull(tradeSha, "tradeSha");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(returnActivity, "returnActivity");
        this.paymentTool = paymentTool;
        this.paymentIndex = paymentIndex;
        this.paymentInst = paymentInst;
        this.tradeNo = tradeNo;
        this.barCodeResult = barCodeResult;
        this.qrCodeVal = qrCodeVal;
        this.merchantId = merchantId;
        this.version = version;
        this.tradeInfo = tradeInfo;
        this.tradeSha = tradeSha;
        this.packageName = packageName;
        this.returnActivity = returnActivity;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public PaymentInfo(String paymentTool, int paymentIndex, int paymentInst, String tradeNo, String barCodeResult, String qrCodeVal, String merchantId, String version, String tradeInfo, String tradeSha, String packageName, String returnActivity, int mask, DefaultConstructorMarker marker) {
        // Bits map to arguments in order, from bit 1 for paymentTool up to bit 2048 for
        // returnActivity. With mask 8 only tradeNo becomes "" and the others pass through
        // unchanged, so any other null string still fails the checks in the delegated constructor.
        // The marker argument is never read.
        this((mask & 1) != 0 ? "A" : paymentTool, (mask & 2) != 0 ? 1 : paymentIndex, (mask & 4) != 0 ? 0 : paymentInst, (mask & 8) != 0 ? "" : tradeNo, (mask & 16) != 0 ? "" : barCodeResult, (mask & 32) != 0 ? "" : qrCodeVal, (mask & 64) != 0 ? "" : merchantId, (mask & 128) != 0 ? "" : version, (mask & 256) != 0 ? "" : tradeInfo, (mask & 512) != 0 ? "" : tradeSha, (mask & 1024) != 0 ? "" : packageName, (mask & 2048) != 0 ? "" : returnActivity);
    }

    public final String getPaymentTool() {
        return this.paymentTool;
    }

    public final void setPaymentIndex(int paymentIndex) {
        this.paymentIndex = paymentIndex;
    }

    public final void setPaymentTool(String paymentTool) {
        // String setters repeat the constructor's null check, while the int setters store any
        // value.
        Intrinsics.checkParameterIsNotNull(paymentTool, "<set-?>");
        this.paymentTool = paymentTool;
    }

    public final int getPaymentIndex() {
        return this.paymentIndex;
    }

    public final void setPaymentInst(int paymentInst) {
        this.paymentInst = paymentInst;
    }

    public final void setTradeNo(String tradeNo) {
        Intrinsics.checkParameterIsNotNull(tradeNo, "<set-?>");
        this.tradeNo = tradeNo;
    }

    public final int getPaymentInst() {
        return this.paymentInst;
    }

    public final void setBarCodeResult(String barCodeResult) {
        Intrinsics.checkParameterIsNotNull(barCodeResult, "<set-?>");
        this.barCodeResult = barCodeResult;
    }

    public final String getTradeNo() {
        return this.tradeNo;
    }

    public final void setQrCodeVal(String qrCodeVal) {
        Intrinsics.checkParameterIsNotNull(qrCodeVal, "<set-?>");
        this.qrCodeVal = qrCodeVal;
    }

    public final String getBarCodeResult() {
        return this.barCodeResult;
    }

    public final void setMerchantId(String merchantId) {
        Intrinsics.checkParameterIsNotNull(merchantId, "<set-?>");
        this.merchantId = merchantId;
    }

    public final String getQrCodeVal() {
        return this.qrCodeVal;
    }

    public final void setVersion(String version) {
        Intrinsics.checkParameterIsNotNull(version, "<set-?>");
        this.version = version;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setTradeInfo(String tradeInfo) {
        Intrinsics.checkParameterIsNotNull(tradeInfo, "<set-?>");
        this.tradeInfo = tradeInfo;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setTradeSha(String tradeSha) {
        Intrinsics.checkParameterIsNotNull(tradeSha, "<set-?>");
        this.tradeSha = tradeSha;
    }

    public final String getTradeInfo() {
        return this.tradeInfo;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkParameterIsNotNull(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final String getTradeSha() {
        return this.tradeSha;
    }

    public final void setReturnActivity(String returnActivity) {
        Intrinsics.checkParameterIsNotNull(returnActivity, "<set-?>");
        this.returnActivity = returnActivity;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getReturnActivity() {
        return this.returnActivity;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; a null argument or one of another type falls
        // through to false.
        if (this != obj) {
            if (obj instanceof PaymentInfo) {
                PaymentInfo paymentInfo = (PaymentInfo) obj;
                // Ints compare with ==, strings with Intrinsics.areEqual, which treats two nulls
                // as equal and otherwise uses String.equals; the chain stops at the first
                // mismatch.
                if (Intrinsics.areEqual(this.paymentTool, paymentInfo.paymentTool) && this.paymentIndex == paymentInfo.paymentIndex && this.paymentInst == paymentInfo.paymentInst && Intrinsics.areEqual(this.tradeNo, paymentInfo.tradeNo) && Intrinsics.areEqual(this.barCodeResult, paymentInfo.barCodeResult) && Intrinsics.areEqual(this.qrCodeVal, paymentInfo.qrCodeVal) && Intrinsics.areEqual(this.merchantId, paymentInfo.merchantId) && Intrinsics.areEqual(this.version, paymentInfo.version) && Intrinsics.areEqual(this.tradeInfo, paymentInfo.tradeInfo) && Intrinsics.areEqual(this.tradeSha, paymentInfo.tradeSha) && Intrinsics.areEqual(this.packageName, paymentInfo.packageName) && Intrinsics.areEqual(this.returnActivity, paymentInfo.returnActivity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String paymentTool = this.paymentTool;
        // Folds the fields in constructor order with multiplier 31, a null counting as 0. For a
        // default instance "A" hashes to 65, so this line gives ((65*31+1)*31+0)*31 = 1937376;
        // each later string adds its hash and multiplies by 31 again, and int overflow wraps.
        int hashCode = (((paymentTool != null ? paymentTool.hashCode() : 0) * 31 + this.paymentIndex) * 31 + this.paymentInst) * 31;
        String tradeNo = this.tradeNo;
        hashCode = (hashCode + (tradeNo != null ? tradeNo.hashCode() : 0)) * 31;
        String barCodeResult = this.barCodeResult;
        hashCode = (hashCode + (barCodeResult != null ? barCodeResult.hashCode() : 0)) * 31;
        String qrCodeVal = this.qrCodeVal;
        hashCode = (hashCode + (qrCodeVal != null ? qrCodeVal.hashCode() : 0)) * 31;
        String merchantId = this.merchantId;
        hashCode = (hashCode + (merchantId != null ? merchantId.hashCode() : 0)) * 31;
        String version = this.version;
        hashCode = (hashCode + (version != null ? version.hashCode() : 0)) * 31;
        String tradeInfo = this.tradeInfo;
        hashCode = (hashCode + (tradeInfo != null ? tradeInfo.hashCode() : 0)) * 31;
        String tradeSha = this.tradeSha;
        hashCode = (hashCode + (tradeSha != null ? tradeSha.hashCode() : 0)) * 31;
        String packageName = this.packageName;
        hashCode = (hashCode + (packageName != null ? packageName.hashCode() : 0)) * 31;
        String returnActivity = this.returnActivity;
        return hashCode + (returnActivity != null ? returnActivity.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels PAYMENT_TOOL, PAYMENT_INDEX, PAYMENT_INST, QRCodeVal and merchantID differ
        // from the field names, so searches in printed output need these spellings; every field,
        // tradeInfo and tradeSha included, is printed as stored.
        return "PaymentInfo(PAYMENT_TOOL=" + this.paymentTool + ", PAYMENT_INDEX=" + this.paymentIndex + ", PAYMENT_INST=" + this.paymentInst + ", tradeNo=" + this.tradeNo + ", barCodeResult=" + this.barCodeResult + ", QRCodeVal=" + this.qrCodeVal + ", merchantID=" + this.merchantId + ", version=" + this.version + ", tradeInfo=" + this.tradeInfo + ", tradeSha=" + this.tradeSha + ", packageName=" + this.packageName + ", returnActivity=" + this.returnActivity + ")";
    }
}
