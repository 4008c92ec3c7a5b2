/*
 * Maps the CREDIT_ONCE and P2GEACC keys of a Gson-parsed payload to strings and reports each as a
 * boolean that is true only when the raw value is exactly "1".
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPaymentFlags {
    @SerializedName("CREDIT_ONCE")
    private String creditOnce;
    @SerializedName("P2GEACC")
    private String p2gAccount;

    public final boolean getCreditOnce() {
        String str = this.creditOnce;
        // An absent or JSON-null key becomes "" here, so it reads as false.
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
