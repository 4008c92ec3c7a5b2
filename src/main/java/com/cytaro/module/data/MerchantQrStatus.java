/*
 * Holds the MerQRCodeStatus value as a string, unlike the integer status in MerchantQrInfo; a null
 * reads as "".
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

public final class MerchantQrStatus {
    @SerializedName("MerQRCodeStatus")
    private String status;

    public final String getStatus() {
        String str = this.status;
        return str != null ? str : "";
    }
}
