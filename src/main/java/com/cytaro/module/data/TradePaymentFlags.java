/*
 * Turns the CREDIT_ONCE, P2GEACC and ACCLINK strings of an order payload into booleans, each true
 * only for exactly "1". It matches QrPaymentFlags key for key, but it is a separate type, and
 * OrderResponse is the type that uses it.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 訂單交易可用付款方式
 */
public final class TradePaymentFlags {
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
        if (str == null) {
            // A null ACCLINK becomes "" and so reads as false, as do "0" and "true".
            str = "";
        }
        return Intrinsics.areEqual((Object) str, (Object) "1");
    }
}
