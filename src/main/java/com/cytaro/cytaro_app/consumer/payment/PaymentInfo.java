/*
 * Holds the fourteen values of one payment attempt: a payment tool string, two ints, and eleven
 * more strings such as the trade number, code values and merchant ids. equals, hashCode and
 * toString all cover every field, in the order of the constructor's parameters. Every string is
 * non-null; the primary constructor and each setter enforce this with Intrinsics checks. The mask
 * constructor supplies a default for each parameter whose bit is set.
 */
package com.cytaro.cytaro_app.consumer.payment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class PaymentInfo {
    @NotNull
    private String barCodeResult;
    @NotNull
    private String info;
    @NotNull
    private String merchantId;
    @NotNull
    private String o2oMerchantId;
    /**
     * Defaults to 1 in the mask constructor, not 0.
     */
    private int paymentIndex;
    /**
     * Defaults to 0 and has no setter, so it keeps the value it was built with.
     */
    private int paymentInst;
    /**
     * Defaults to "A" when built through the mask constructor.
     */
    @NotNull
    private String paymentTool;
    /**
     * No setter exists, so this is set only through a constructor.
     */
    @NotNull
    private String qrCodeVal;
    @NotNull
    private String sha;
    @NotNull
    private String taipeiId;
    @NotNull
    private String taipeiQrCode;
    /**
     * No setter exists, so this is fixed at construction.
     */
    @NotNull
    private String tradeNo;
    @NotNull
    private String type;
    @NotNull
    private String version;

    /**
     * Passes mask 16383, which is fourteen one-bits, so every parameter takes its default:
     * paymentTool "A", paymentIndex 1, paymentInst 0 and "" for each other string. None of the
     * nulls passed here ever reach a field.
     */
    public PaymentInfo() {
        this(null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    /**
     * Checks each string for null before assigning anything. The label in each check, for example
     * "PAYMENT_TOOL" or "O2O31merchantId", goes into the exception message and matches the names
     * that toString prints.
     */
    public PaymentInfo(@NotNull String paymentTool, int paymentIndex, int paymentInst, @NotNull String tradeNo, @NotNull String barCodeResult, @NotNull String qrCodeVal, @NotNull String taipeiId, @NotNull String taipeiQrCode, @NotNull String merchantId, @NotNull String o2oMerchantId, @NotNull String info, @NotNull String sha, @NotNull String version, @NotNull String type) {
        Intrinsics.checkParameterIsNotNull(paymentTool, "PAYMENT_TOOL");
        Intrinsics.checkParameterIsNotNull(tradeNo, "tradeNo");
        Intrinsics.checkParameterIsNotNull(barCodeResult, "barCodeResult");
        Intrinsics.checkParameterIsNotNull(qrCodeVal, "QRCodeVal");
        Intrinsics.checkParameterIsNotNull(taipeiId, "taipeiId");
        Intrinsics.checkParameterIsNotNull(taipeiQrCode, "taipeiQRCode");
        Intrinsics.checkParameterIsNotNull(merchantId, "merchantId");
        Intrinsics.checkParameterIsNotNull(o2oMerchantId, "O2O31merchantId");
        Intrinsics.checkParameterIsNotNull(info, "info");
        Intrinsics.checkParameterIsNotNull(sha, "sha");
        Intrinsics.checkParameterIsNotNull(version, "version");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.paymentTool = paymentTool;
        this.paymentIndex = paymentIndex;
        this.paymentInst = paymentInst;
        this.tradeNo = tradeNo;
        this.barCodeResult = barCodeResult;
        this.qrCodeVal = qrCodeVal;
        this.taipeiId = taipeiId;
        this.taipeiQrCode = taipeiQrCode;
        this.merchantId = merchantId;
        this.o2oMerchantId = o2oMerchantId;
        this.info = info;
        this.sha = sha;
        this.version = version;
        this.type = type;
    }

    /**
     * Bit n of mask replaces parameter n, counting from 0 at paymentTool, with its default. For
     * example, mask 8 replaces only tradeNo with "", and mask 3 sets paymentTool to "A" and
     * paymentIndex to 1 while the other arguments pass through. A string whose bit is clear must
     * be non-null or the primary constructor throws.
     */
    public PaymentInfo(String paymentTool, int paymentIndex, int paymentInst, String tradeNo, String barCodeResult, String qrCodeVal, String taipeiId, String taipeiQrCode, String merchantId, String o2oMerchantId, String info, String sha, String version, String type, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? "A" : paymentTool, (mask & 2) != 0 ? 1 : paymentIndex, (mask & 4) != 0 ? 0 : paymentInst, (mask & 8) != 0 ? "" : tradeNo, (mask & 16) != 0 ? "" : barCodeResult, (mask & 32) != 0 ? "" : qrCodeVal, (mask & 64) != 0 ? "" : taipeiId, (mask & 128) != 0 ? "" : taipeiQrCode, (mask & 256) != 0 ? "" : merchantId, (mask & 512) != 0 ? "" : o2oMerchantId, (mask & 1024) != 0 ? "" : info, (mask & 2048) != 0 ? "" : sha, (mask & 4096) != 0 ? "" : version, (mask & 8192) != 0 ? "" : type);
    }

    @NotNull
    public final String getPaymentTool() {
        return this.paymentTool;
    }

    /**
     * Takes any int, including negative values; no range check is made.
     */
    public final void setPaymentIndex(int paymentIndex) {
        this.paymentIndex = paymentIndex;
    }

    public final void setPaymentTool(@NotNull String paymentTool) {
        // Throws on null, as every String setter here does, so the non-null rule set by the
        // constructor still holds after changes.
        Intrinsics.checkParameterIsNotNull(paymentTool, "<set-?>");
        this.paymentTool = paymentTool;
    }

    public final int getPaymentIndex() {
        return this.paymentIndex;
    }

    public final void setBarCodeResult(@NotNull String barCodeResult) {
        Intrinsics.checkParameterIsNotNull(barCodeResult, "<set-?>");
        this.barCodeResult = barCodeResult;
    }

    public final int getPaymentInst() {
        return this.paymentInst;
    }

    public final void setTaipeiId(@NotNull String taipeiId) {
        Intrinsics.checkParameterIsNotNull(taipeiId, "<set-?>");
        this.taipeiId = taipeiId;
    }

    @NotNull
    public final String getBarCodeResult() {
        return this.barCodeResult;
    }

    public final void setTaipeiQrCode(@NotNull String taipeiQrCode) {
        Intrinsics.checkParameterIsNotNull(taipeiQrCode, "<set-?>");
        this.taipeiQrCode = taipeiQrCode;
    }

    @NotNull
    public final String getTaipeiId() {
        return this.taipeiId;
    }

    public final void setMerchantId(@NotNull String merchantId) {
        Intrinsics.checkParameterIsNotNull(merchantId, "<set-?>");
        this.merchantId = merchantId;
    }

    @NotNull
    public final String getTaipeiQrCode() {
        return this.taipeiQrCode;
    }

    public final void setO2oMerchantId(@NotNull String o2oMerchantId) {
        Intrinsics.checkParameterIsNotNull(o2oMerchantId, "<set-?>");
        this.o2oMerchantId = o2oMerchantId;
    }

    @NotNull
    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setInfo(@NotNull String info) {
        Intrinsics.checkParameterIsNotNull(info, "<set-?>");
        this.info = info;
    }

    @NotNull
    public final String getO2oMerchantId() {
        return this.o2oMerchantId;
    }

    public final void setSha(@NotNull String sha) {
        Intrinsics.checkParameterIsNotNull(sha, "<set-?>");
        this.sha = sha;
    }

    @NotNull
    public final String getInfo() {
        return this.info;
    }

    public final void setVersion(@NotNull String version) {
        Intrinsics.checkParameterIsNotNull(version, "<set-?>");
        this.version = version;
    }

    @NotNull
    public final String getSha() {
        return this.sha;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    /**
     * True for the same reference. False for null or another class. Otherwise true only when all
     * fourteen fields match: the ints compare with == and the strings with Intrinsics.areEqual,
     * which is a null-safe equals.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentInfo) {
                PaymentInfo paymentInfo = (PaymentInfo) obj;
                if (Intrinsics.areEqual((Object) this.paymentTool, (Object) paymentInfo.paymentTool)) {
                    if (this.paymentIndex == paymentInfo.paymentIndex) {
                        if ((this.paymentInst == paymentInfo.paymentInst) && Intrinsics.areEqual((Object) this.tradeNo, (Object) paymentInfo.tradeNo) && Intrinsics.areEqual((Object) this.barCodeResult, (Object) paymentInfo.barCodeResult) && Intrinsics.areEqual((Object) this.qrCodeVal, (Object) paymentInfo.qrCodeVal) && Intrinsics.areEqual((Object) this.taipeiId, (Object) paymentInfo.taipeiId) && Intrinsics.areEqual((Object) this.taipeiQrCode, (Object) paymentInfo.taipeiQrCode) && Intrinsics.areEqual((Object) this.merchantId, (Object) paymentInfo.merchantId) && Intrinsics.areEqual((Object) this.o2oMerchantId, (Object) paymentInfo.o2oMerchantId) && Intrinsics.areEqual((Object) this.info, (Object) paymentInfo.info) && Intrinsics.areEqual((Object) this.sha, (Object) paymentInfo.sha) && Intrinsics.areEqual((Object) this.version, (Object) paymentInfo.version) && Intrinsics.areEqual((Object) this.type, (Object) paymentInfo.type)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with multiplier 31, and int overflow wraps silently.
     * For the default instance it starts with "A".hashCode() = 65, then 65*31+1 = 2016, then
     * 2016*31+0 = 62496, and each later empty string adds 0 before the next multiply. Any field
     * added to equals must be added here in the same way, so that equal objects keep equal hashes.
     */
    @Override
    public int hashCode() {
        String paymentTool = this.paymentTool;
        int typeHash = 0;
        int result = ((((((((paymentTool != null ? paymentTool.hashCode() : 0) * 31) + this.paymentIndex) * 31) + this.paymentInst) * 31) + this.tradeNo.hashCode()) * 31) + this.barCodeResult.hashCode();
        String qrCodeVal = this.qrCodeVal;
        result = ((((result * 31) + (qrCodeVal != null ? qrCodeVal.hashCode() : 0)) * 31) + this.taipeiId.hashCode()) * 31;
        String taipeiQrCode = this.taipeiQrCode;
        result = (((((((result + (taipeiQrCode != null ? taipeiQrCode.hashCode() : 0)) * 31) + this.merchantId.hashCode()) * 31) + this.o2oMerchantId.hashCode()) * 31) + this.info.hashCode()) * 31;
        String sha = this.sha;
        result = ((result + (sha != null ? sha.hashCode() : 0)) * 31) + this.version.hashCode();
        String type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        return (result * 31) + typeHash;
    }

    /**
     * Prints every field under the same labels as the constructor's null checks, so the names in a
     * log line match those in an exception message.
     */
    @NotNull
    @Override
    public String toString() {
        return "PaymentInfo(PAYMENT_TOOL=" + this.paymentTool + ", PAYMENT_INDEX=" + this.paymentIndex + ", PAYMENT_INST=" + this.paymentInst + ", tradeNo=" + this.tradeNo + ", barCodeResult=" + this.barCodeResult + ", QRCodeVal=" + this.qrCodeVal + ", taipeiId=" + this.taipeiId + ", taipeiQRCode=" + this.taipeiQrCode + ", merchantId=" + this.merchantId + ", O2O31merchantId=" + this.o2oMerchantId + ", info=" + this.info + ", sha=" + this.sha + ", version=" + this.version + ", type=" + this.type + ")";
    }
}
