/*
 * Groups the QRCodeInfo, MerInfo and PaymentInfo objects of a QR code payload, typed here as
 * MerchantQrStatus (string status) and QrPaymentFlags (three flags). Each getter returns its
 * nested object as parsed, or null when the key is absent.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class QrPaymentResponse {
    @SerializedName("QRCodeInfo")
    private MerchantQrStatus qrCodeInfo;
    @SerializedName("MerInfo")
    private MerchantInfo2 merchant;
    @SerializedName("PaymentInfo")
    private QrPaymentFlags payment;

    public final MerchantQrStatus getQrCodeInfo() {
        return qrCodeInfo;
    }

    public final MerchantInfo2 getMerchant() {
        return merchant;
    }

    public final QrPaymentFlags getPayment() {
        return payment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QrPaymentResponse) {
                QrPaymentResponse other = (QrPaymentResponse) obj;
                // MerchantQrStatus and QrPaymentFlags do not override equals, so qrCodeInfo and
                // payment match only by identity. Two objects parsed from the same JSON are
                // unequal unless both of those fields are null.
                if (Intrinsics.areEqual(this.qrCodeInfo, other.qrCodeInfo) && Intrinsics.areEqual(this.merchant, other.merchant) && Intrinsics.areEqual(this.payment, other.payment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: hashes of 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026; null parts count as 0.
     */
    public int hashCode() {
        MerchantQrStatus qrStatus = this.qrCodeInfo;
        int i = 0;
        int hashCode = (qrStatus != null ? qrStatus.hashCode() : 0) * 31;
        MerchantInfo2 merchantInfo = this.merchant;
        int hashCode2 = (hashCode + (merchantInfo != null ? merchantInfo.hashCode() : 0)) * 31;
        QrPaymentFlags paymentFlags = this.payment;
        if (paymentFlags != null) {
            i = paymentFlags.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "O2O04(qrcode=" + this.qrCodeInfo + ", merchant=" + this.merchant + ", payment=" + this.payment + ")";
    }
}
