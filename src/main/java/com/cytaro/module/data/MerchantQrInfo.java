/*
 * Carries a merchant QR code string and its integer status from the MerQRCode and MerQRCodeStatus
 * keys. The getters turn null into "" and 0, and equals, hashCode and toString compare the raw
 * fields by value.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 提供Qrcode資訊
 */
public final class MerchantQrInfo {
    @SerializedName("MerQRCode")
    private String merchantQrCode;
    @SerializedName("MerQRCodeStatus")
    private Integer status;

    public final String getMerchantQrCode() {
        String str = this.merchantQrCode;
        return str != null ? str : "";
    }

    public final int getStatus() {
        Integer num = this.status;
        // A missing status and an explicit 0 both read as 0 here.
        return num != null ? num.intValue() : 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MerchantQrInfo) {
                MerchantQrInfo other = (MerchantQrInfo) obj;
                if (Intrinsics.areEqual((Object) this.merchantQrCode, (Object) other.merchantQrCode) && Intrinsics.areEqual(this.status, other.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: a null code with status 2 gives 0 * 31 + 2 = 2, and a code of "a" with a null
     * status gives 97 * 31 = 3007.
     */
    public int hashCode() {
        String str = this.merchantQrCode;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.status;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "O2O05QRCode(_merchantQRCode=" + this.merchantQrCode + ", _status=" + this.status + ")";
    }
}
