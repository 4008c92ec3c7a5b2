/*
 * Turns the CREDIT_ONCE and P2GEACC strings into booleans that are true only for exactly "1". It
 * uses the same keys and logic as ConfirmPaymentFlags, but in a separate type.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 訂單交易可用的付款方式判別
 */
public final class OrderPaymentFlags {
    @SerializedName("CREDIT_ONCE")
    private String creditOnce;
    @SerializedName("P2GEACC")
    private String p2gAccount;

    public final boolean getCreditOnce() {
        String str = this.creditOnce;
        // Null becomes "", so a missing key reads as false, just as "0" or "yes" would.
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
}
