/*
 * Groups four nested objects of one Gson-parsed payload: the merchant, the order amount, the
 * ConfirmPaymentFlags payment options and an empty PaymentConfirm. The getters return them as
 * parsed, or null when a key is absent. paymentConfirm has no getter at all, so only equals,
 * hashCode and toString read it.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentRequest {
    @SerializedName("MerInfo")
    private MerchantInfo2 merchant;
    @SerializedName("TradeInfo")
    private OrderAmount trade;
    @SerializedName("PaymentInfo")
    private ConfirmPaymentFlags paymentInfo;
    @SerializedName("PaymentConfirm")
    private PaymentConfirm paymentConfirm;

    public final MerchantInfo2 getMerchant() {
        return merchant;
    }

    public final OrderAmount getTrade() {
        return trade;
    }

    public final ConfirmPaymentFlags getPaymentInfo() {
        return paymentInfo;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentRequest) {
                PaymentRequest other = (PaymentRequest) obj;
                // OrderAmount, ConfirmPaymentFlags and PaymentConfirm all keep Object's identity
                // equals. So two payloads parsed separately compare equal only where those fields
                // are null in both.
                if (Intrinsics.areEqual(this.merchant, other.merchant) && Intrinsics.areEqual(this.trade, other.trade) && Intrinsics.areEqual(this.paymentInfo, other.paymentInfo) && Intrinsics.areEqual(this.paymentConfirm, other.paymentConfirm)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * For the same reason, the result mixes identity hashes for trade, paymentInfo and
     * paymentConfirm. It can therefore differ between runs and between two parses of the same
     * JSON.
     */
    public int hashCode() {
        MerchantInfo2 merchantInfo = this.merchant;
        int i = 0;
        int hashCode = (merchantInfo != null ? merchantInfo.hashCode() : 0) * 31;
        OrderAmount amount = this.trade;
        int hashCode2 = (hashCode + (amount != null ? amount.hashCode() : 0)) * 31;
        ConfirmPaymentFlags paymentFlags = this.paymentInfo;
        int hashCode3 = (hashCode2 + (paymentFlags != null ? paymentFlags.hashCode() : 0)) * 31;
        PaymentConfirm confirm = this.paymentConfirm;
        if (confirm != null) {
            i = confirm.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "O2O31(merchant=" + this.merchant + ", trade=" + this.trade + ", paymentInfo=" + this.paymentInfo + ", paymentConfirm=" + this.paymentConfirm + ")";
    }
}
