/*
 * Groups the MerInfo, TradeInfo and PaymentInfo objects of one order payload, and each getter
 * returns its nested object as parsed, or null when the key is absent. Here TradeInfo is a
 * TradeTokenInfo and PaymentInfo is a TradePaymentFlags, the type with three flags.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderResponse {
    @SerializedName("MerInfo")
    private MerchantInfo2 merchant;
    @SerializedName("TradeInfo")
    private TradeTokenInfo trade;
    @SerializedName("PaymentInfo")
    private TradePaymentFlags payment;

    public final MerchantInfo2 getMerchant() {
        return merchant;
    }

    public final TradeTokenInfo getTrade() {
        return trade;
    }

    public final TradePaymentFlags getPayment() {
        return payment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderResponse) {
                OrderResponse other = (OrderResponse) obj;
                // TradeTokenInfo and TradePaymentFlags do not override equals, so trade and
                // payment match only when both objects share the same instances. Two identical
                // payloads parsed separately are unequal unless both of those fields are null.
                if (Intrinsics.areEqual(this.merchant, other.merchant) && Intrinsics.areEqual(this.trade, other.trade) && Intrinsics.areEqual(this.payment, other.payment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes ((m * 31) + t) * 31 + p, with nulls counted as 0. Because of the identity equals
     * above, trade and payment contribute identity hashes.
     */
    public int hashCode() {
        MerchantInfo2 merchantInfo = this.merchant;
        int i = 0;
        int hashCode = (merchantInfo != null ? merchantInfo.hashCode() : 0) * 31;
        TradeTokenInfo tokenInfo = this.trade;
        int hashCode2 = (hashCode + (tokenInfo != null ? tokenInfo.hashCode() : 0)) * 31;
        TradePaymentFlags paymentFlags = this.payment;
        if (paymentFlags != null) {
            i = paymentFlags.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "O2O10(merchant=" + this.merchant + ", trade=" + this.trade + ", payment=" + this.payment + ")";
    }
}
