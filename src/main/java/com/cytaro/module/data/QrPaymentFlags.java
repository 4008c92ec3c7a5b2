/*
 * Turns the CREDIT_ONCE, P2GEACC and ACCLINK strings of a QR code payload into booleans, each true
 * only when the raw value is exactly "1". Null and any other text read as false.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * QR Code的交易可用付款方式的判斷
 */

public final class QrPaymentFlags {
    @SerializedName("CREDIT_ONCE")
    private String creditOnce;
    @SerializedName("P2GEACC")
    private String p2gAccount;
    @SerializedName("ACCLINK")
    private String accLink;

    public final boolean getCreditOnce() {
        String str = this.creditOnce;
        if (str == null) {
            str = "";
        }
        return Intrinsics.areEqual((Object) str, (Object) "1");
    }

    public final boolean getP2gAccount() {
        String str = this.p2gAccount;
        if (str == null) {
            str = "";
        }
        return Intrinsics.areEqual((Object) str, (Object) "1");
    }

    public final boolean getAccLink() {
        String str = this.accLink;
        // Same rule as the other two flags: "01" or "1 " give false, because the match is exact.
        if (str == null) {
            str = "";
        }
        return Intrinsics.areEqual((Object) str, (Object) "1");
    }
}
