/*
 * Groups the MerInfo and TradeInfo objects of one Gson-parsed payload. The getters return the
 * nested objects as parsed, so either is null when its key is absent, and callers must check for
 * that. Equality and hashing defer to MerchantInfo2 and PaymentResult.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MerchantTradeInfo2 {
    @SerializedName("MerInfo")
    private MerchantInfo2 merchant;
    @SerializedName("TradeInfo")
    private PaymentResult tradeInfo;

    public final MerchantInfo2 getMerchant() {
        return merchant;
    }

    public final PaymentResult getTradeInfo() {
        return tradeInfo;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MerchantTradeInfo2) {
                MerchantTradeInfo2 other = (MerchantTradeInfo2) obj;
                if (Intrinsics.areEqual(this.merchant, other.merchant) && Intrinsics.areEqual(this.tradeInfo, other.tradeInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: a merchant hash of 5 and a tradeInfo hash of 7 give 5 * 31 + 7 = 162; a null part
     * counts as 0.
     */
    public int hashCode() {
        MerchantInfo2 merchantInfo = this.merchant;
        int i = 0;
        int hashCode = (merchantInfo != null ? merchantInfo.hashCode() : 0) * 31;
        PaymentResult result = this.tradeInfo;
        if (result != null) {
            i = result.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "O2O11(merchant=" + this.merchant + ", tradeInfo=" + this.tradeInfo + ")";
    }
}
