/*
 * Groups the QR code, merchant and trade result objects of a QR code trade payload. Unlike in
 * QrPaymentResponse, qrCodeInfo here is a MerchantQrInfo, which compares and hashes by value, so
 * equality of that part depends on its code and its integer status. The getters return the parsed
 * objects, or null when a key is absent.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * QRCode交易資料回傳
 */
public final class QrTradeResponse {
    @SerializedName("QRCodeInfo")
    private MerchantQrInfo qrCodeInfo;
    @SerializedName("MerInfo")
    private MerchantInfo2 merchant;
    @SerializedName("TradeInfo")
    private PaymentResult tradeInfo;

    public final MerchantQrInfo getQrCodeInfo() {
        return qrCodeInfo;
    }

    public final MerchantInfo2 getMerchant() {
        return merchant;
    }

    public final PaymentResult getTradeInfo() {
        return tradeInfo;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QrTradeResponse) {
                QrTradeResponse other = (QrTradeResponse) obj;
                // Each part goes through areEqual, which treats two nulls as equal and a null
                // against a non-null as unequal.
                if (Intrinsics.areEqual(this.qrCodeInfo, other.qrCodeInfo) && Intrinsics.areEqual(this.merchant, other.merchant) && Intrinsics.areEqual(this.tradeInfo, other.tradeInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same fold as the other grouping types, (q * 31 + m) * 31 + t, with nulls counted as
     * 0.
     */
    public int hashCode() {
        MerchantQrInfo qrInfo = this.qrCodeInfo;
        int i = 0;
        int hashCode = (qrInfo != null ? qrInfo.hashCode() : 0) * 31;
        MerchantInfo2 merchantInfo = this.merchant;
        int hashCode2 = (hashCode + (merchantInfo != null ? merchantInfo.hashCode() : 0)) * 31;
        PaymentResult result = this.tradeInfo;
        if (result != null) {
            i = result.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "O2O05(qrcodeInfo=" + this.qrCodeInfo + ", merchant=" + this.merchant + ", tradeInfo=" + this.tradeInfo + ")";
    }
}
