/*
 * Groups the merchant, a TradeAmountInfo holding the token and trade amount, and the two
 * OrderPaymentFlags flags from one payload. Each getter returns its nested object as parsed, or
 * null when the key is absent, so callers must check before reading amounts or flags.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TradeAuthResponse {
    @SerializedName("MerInfo")
    private MerchantInfo2 merchant;
    @SerializedName("TradeInfo")
    private TradeAmountInfo trade;
    @SerializedName("PaymentInfo")
    private OrderPaymentFlags payment;

    public final MerchantInfo2 getMerchant() {
        return merchant;
    }

    public final TradeAmountInfo getTrade() {
        return trade;
    }

    public final OrderPaymentFlags getPayment() {
        return payment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TradeAuthResponse) {
                TradeAuthResponse other = (TradeAuthResponse) obj;
                // TradeAmountInfo and OrderPaymentFlags keep identity equals, so trade and payment
                // match only when both sides hold the same instances or both are null.
                if (Intrinsics.areEqual(this.merchant, other.merchant) && Intrinsics.areEqual(this.trade, other.trade) && Intrinsics.areEqual(this.payment, other.payment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (m * 31 + t) * 31 + p, with nulls counted as 0.
     */
    public int hashCode() {
        MerchantInfo2 merchantInfo = this.merchant;
        int i = 0;
        int hashCode = (merchantInfo != null ? merchantInfo.hashCode() : 0) * 31;
        TradeAmountInfo amountInfo = this.trade;
        int hashCode2 = (hashCode + (amountInfo != null ? amountInfo.hashCode() : 0)) * 31;
        OrderPaymentFlags paymentFlags = this.payment;
        if (paymentFlags != null) {
            i = paymentFlags.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "O2O40(merchant=" + this.merchant + ", trade=" + this.trade + ", payment=" + this.payment + ")";
    }
}
