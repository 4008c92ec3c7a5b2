/*
 * Groups the merchant and a TradeDetail2 holding the trade's details. The getters return them as
 * parsed, or null when a key is absent.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 交易詳細訊息
 */
public final class TradeInfoResponse {
    @SerializedName("MerInfo")
    private MerchantInfo2 merchant;
    @SerializedName("TradeInfo")
    private TradeDetail2 tradeInfo;

    public final MerchantInfo2 getMerchant() {
        return merchant;
    }

    public final TradeDetail2 getTradeInfo() {
        return tradeInfo;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TradeInfoResponse) {
                TradeInfoResponse other = (TradeInfoResponse) obj;
                // TradeDetail2 keeps identity equals, so two objects match on tradeInfo only when
                // they share the instance or both are null; merchant is compared through its own
                // equals.
                if (Intrinsics.areEqual(this.merchant, other.merchant) && Intrinsics.areEqual(this.tradeInfo, other.tradeInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: a null merchant and a tradeInfo hash of 7 give 0 * 31 + 7 = 7.
     */
    public int hashCode() {
        MerchantInfo2 merchantInfo = this.merchant;
        int i = 0;
        int hashCode = (merchantInfo != null ? merchantInfo.hashCode() : 0) * 31;
        TradeDetail2 detail = this.tradeInfo;
        if (detail != null) {
            i = detail.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "O2O41(merchant=" + this.merchant + ", tradeInfo=" + this.tradeInfo + ")";
    }
}
