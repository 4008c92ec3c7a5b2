/*
 * Models one payment record that Gson reads from JSON. It holds scalar fields for status, amounts,
 * parties, currency and timestamps, plus a nested OoInfo and CreditInfo and arrays of TradeHistory
 * and RefundRecord entries. Each nested type maps its own keys the same way. Getters return
 * defaults instead of null: "" for strings, -1 for integers, a fresh placeholder OoInfo and fresh
 * empty arrays. getCreditInfo is the one getter that passes null through. equals, hashCode and
 * toString walk the raw fields and delegate to the nested classes, so those classes' methods shape
 * this one's results.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;
import java.util.Objects;

/**
 * There is no constructor and no setter, and no code here writes the fields. Values come only from
 * deserialization, and an instance made with new has every field null.
 */
public final class PaymentResult2 {

    @SerializedName("PAYMENT_STATUS")
    private String paymentStatus;

    @SerializedName("AMT_STATUS")
    private String amountStatus;

    @SerializedName("PROD_DESC")
    private String productDescription;

    /**
     * All amount and fee fields are boxed Integers so an absent key stays null. Their getters each
     * map that null to -1.
     */
    @SerializedName("BILL_AMT")
    private Integer billAmount;

    @SerializedName("PAYMENT_TYPE")
    private String paymentType;

    @SerializedName("REAL_AMT")
    private Integer realAmount;

    @SerializedName("SUBPAYMENT_TYPE")
    private String subPaymentType;

    @SerializedName("SUB_AMT")
    private Integer subAmount;

    @SerializedName("MER_NAME")
    private String merchantName;

    @SerializedName("MERTRADE_NO")
    private String merchantTradeNo;

    @SerializedName("TRADE_NO")
    private String tradeNo;

    /**
     * Timestamps are kept as the raw strings received. Nothing here parses them or checks their
     * format, and the getters return "" when one is missing.
     */
    @SerializedName("ORDER_CREATE_DT")
    private String orderCreateDatetime;

    @SerializedName("RESPOND_DT")
    private String respondDatetime;

    @SerializedName("REAL_FUND_DT")
    private String realFundDatetime;

    @SerializedName("PAY_NO")
    private String payNo;

    @SerializedName("PAY_EXPIRE_DT")
    private String payExpireDatetime;

    @SerializedName("PAYER_NAME")
    private String payerName;

    @SerializedName("PAYER_EMAIL")
    private String payerEmail;

    /**
     * predictFundDatetime is filled from the key PREDIT_FUND_DT. The annotation's spelling must
     * match the incoming key exactly for the field to be set.
     */
    @SerializedName("PREDIT_FUND_DT")
    private String predictFundDatetime;

    @SerializedName("FEE")
    private Integer fee;

    @SerializedName("CUSTODY_DT")
    private String custodyDatetime;

    @SerializedName("REFUND_FEE")
    private Integer refundFee;

    @SerializedName("BUYER_FEE")
    private Integer buyerFee;

    @SerializedName("BUYER_AMT")
    private Integer buyerAmount;

    @SerializedName("NOW_AMT")
    private Integer nowAmount;

    /**
     * This key is typed Integer here, while CreditInfo binds the same key INSTALLMENT_IN to a
     * String. So getInstallmentIn returns an int with a -1 default, and the CreditInfo getter
     * returns text with a "" default.
     */
    @SerializedName("INSTALLMENT_IN")
    private Integer installmentIn;

    @SerializedName("CURRENCY")
    private String currency;

    @SerializedName("CURRENCY_CN")
    private String currencyName;

    @SerializedName("CURRENCY_STR")
    private String currencyCode;

    @SerializedName("MERCHANT_ATTRIBUTE")
    private String merchantAttribute;

    /**
     * The nested object under OOINFO is read with OoInfo's own key bindings. It stays null when
     * the key is absent; the getter hides that, but equals and hashCode see it.
     */
    @SerializedName("OOINFO")
    private OoInfo o2oInfo;

    /**
     * Arrays rather than lists are used, which is why equals, hashCode and toString below use the
     * Arrays helpers to work on element contents.
     */
    @SerializedName("HISTORY")
    private TradeHistory[] history;

    /**
     * refundHistory is filled from the key CUSTODYRECORD, not from a key named after the field.
     */
    @SerializedName("CUSTODYRECORD")
    private RefundRecord[] refundHistory;

    @SerializedName("SELLER_NAME")
    private String sellerName;

    /**
     * This field is filled only when the incoming key is spelled exactly SELLER_ACOUNT, as written
     * in the annotation.
     */
    @SerializedName("SELLER_ACOUNT")
    private String sellerAccount;

    @SerializedName("PAYER_EACCOUNT")
    private String payerAccount;

    /**
     * May remain null. getCreditInfo returns it unchanged, so callers must null-check before using
     * CreditInfo's getters.
     */
    @SerializedName("CREDITINFO")
    private CreditInfo creditInfo;

    public final String getPayerEmail() {
        String value = this.payerEmail;
        return value == null ? "" : value;
    }

    public final String getPayNo() {
        String value = this.payNo;
        return value == null ? "" : value;
    }

    public final String getMerchantAttribute() {
        String value = this.merchantAttribute;
        return value == null ? "" : value;
    }

    /**
     * CURRENCY, CURRENCY_CN and CURRENCY_STR are read into three independent fields. Nothing here
     * checks that they agree with one another.
     */
    public final String getCurrency() {
        String value = this.currency;
        return value == null ? "" : value;
    }

    public final String getCurrencyName() {
        String value = this.currencyName;
        return value == null ? "" : value;
    }

    public final String getCurrencyCode() {
        String value = this.currencyCode;
        return value == null ? "" : value;
    }

    // Falls back to a placeholder entry when the response has no O2O info
    public final OoInfo getO2oInfo() {
        OoInfo value = this.o2oInfo;
        // Builds a new placeholder on every call and never stores it, so the field stays null. The
        // placeholder's getOrderAmt gives -1 and its string getters give "-", not the "" that
        // other getters use.
        return value == null ? new OoInfo(-1, "-", "-", "-") : value;
    }

    public final TradeHistory[] getHistory() {
        TradeHistory[] value = this.history;
        // When HISTORY is absent, a new zero-length array is returned on each call. When it is
        // present, the stored array itself is returned, so writing into it changes this object and
        // its equals and hashCode.
        return value == null ? new TradeHistory[0] : value;
    }

    public final RefundRecord[] getRefundHistory() {
        RefundRecord[] value = this.refundHistory;
        // Follows the same rule as getHistory: a fresh empty array when the key is absent,
        // otherwise the stored array itself.
        return value == null ? new RefundRecord[0] : value;
    }

    /**
     * The only getter here with no default. It returns null when CREDITINFO was absent.
     */
    public final CreditInfo getCreditInfo() {
        return this.creditInfo;
    }

    public final String getSellerName() {
        String value = this.sellerName;
        return value == null ? "" : value;
    }

    public final String getSellerAccount() {
        String value = this.sellerAccount;
        return value == null ? "" : value;
    }

    public final String getPayerAccount() {
        String value = this.payerAccount;
        return value == null ? "" : value;
    }

    /**
     * Returns the status text as received; no code mapping or validation happens in this class.
     */
    public final String getPaymentStatus() {
        String value = this.paymentStatus;
        return value == null ? "" : value;
    }

    public final String getAmountStatus() {
        String value = this.amountStatus;
        return value == null ? "" : value;
    }

    public final String getProductDescription() {
        String value = this.productDescription;
        return value == null ? "" : value;
    }

    public final int getBillAmount() {
        Integer value = this.billAmount;
        return value != null ? value : -1;
    }

    public final String getPaymentType() {
        String value = this.paymentType;
        return value == null ? "" : value;
    }

    public final int getRealAmount() {
        Integer value = this.realAmount;
        return value != null ? value : -1;
    }

    public final String getSubPaymentType() {
        String value = this.subPaymentType;
        return value == null ? "" : value;
    }

    public final int getSubAmount() {
        Integer value = this.subAmount;
        return value != null ? value : -1;
    }

    /**
     * For nowAmount, as for every int getter here, -1 marks an absent key. A received 0 comes back
     * as 0, so only -1 signals absence.
     */
    public final int getNowAmount() {
        Integer value = this.nowAmount;
        return value != null ? value : -1;
    }

    public final String getMerchantName() {
        String value = this.merchantName;
        return value == null ? "" : value;
    }

    public final String getMerchantTradeNo() {
        String value = this.merchantTradeNo;
        return value == null ? "" : value;
    }

    public final String getTradeNo() {
        String value = this.tradeNo;
        return value == null ? "" : value;
    }

    public final String getOrderCreateDatetime() {
        String value = this.orderCreateDatetime;
        return value == null ? "" : value;
    }

    public final String getRespondDatetime() {
        String value = this.respondDatetime;
        return value == null ? "" : value;
    }

    public final String getRealFundDatetime() {
        String value = this.realFundDatetime;
        return value == null ? "" : value;
    }

    public final String getPayExpireDatetime() {
        String value = this.payExpireDatetime;
        return value == null ? "" : value;
    }

    public final String getPredictFundDatetime() {
        String value = this.predictFundDatetime;
        return value == null ? "" : value;
    }

    public final int getFee() {
        Integer value = this.fee;
        return value != null ? value : -1;
    }

    public final String getCustodyDatetime() {
        String value = this.custodyDatetime;
        return value == null ? "" : value;
    }

    public final int getRefundFee() {
        Integer value = this.refundFee;
        return value != null ? value : -1;
    }

    public final int getBuyerFee() {
        Integer value = this.buyerFee;
        return value != null ? value : -1;
    }

    public final int getBuyerAmount() {
        Integer value = this.buyerAmount;
        return value != null ? value : -1;
    }

    /**
     * Returns -1 when INSTALLMENT_IN is missing. Otherwise it returns the parsed integer.
     */
    public final int getInstallmentIn() {
        Integer value = this.installmentIn;
        return value != null ? value : -1;
    }

    public final String getPayerName() {
        String value = this.payerName;
        return value == null ? "" : value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaymentResult2) {
                PaymentResult2 that = (PaymentResult2) other;
                // Checks all thirty-seven fields. Scalars and nested objects use Objects.equals,
                // which calls OoInfo.equals and CreditInfo.equals. The two arrays use
                // Arrays.equals, which matches element by element through each element's equals.
                // Two null arrays are equal, but a null array and an empty one are not, even
                // though getHistory returns an empty array for both.
                if (Objects.equals(this.paymentStatus, that.paymentStatus) && Objects.equals(this.amountStatus, that.amountStatus) && Objects.equals(this.productDescription, that.productDescription) && Objects.equals(this.billAmount, that.billAmount) && Objects.equals(this.paymentType, that.paymentType) && Objects.equals(this.realAmount, that.realAmount) && Objects.equals(this.subPaymentType, that.subPaymentType) && Objects.equals(this.subAmount, that.subAmount) && Objects.equals(this.merchantName, that.merchantName) && Objects.equals(this.merchantTradeNo, that.merchantTradeNo) && Objects.equals(this.tradeNo, that.tradeNo) && Objects.equals(this.orderCreateDatetime, that.orderCreateDatetime) && Objects.equals(this.respondDatetime, that.respondDatetime) && Objects.equals(this.realFundDatetime, that.realFundDatetime) && Objects.equals(this.payNo, that.payNo) && Objects.equals(this.payExpireDatetime, that.payExpireDatetime) && Objects.equals(this.payerName, that.payerName) && Objects.equals(this.payerEmail, that.payerEmail) && Objects.equals(this.predictFundDatetime, that.predictFundDatetime) && Objects.equals(this.fee, that.fee) && Objects.equals(this.custodyDatetime, that.custodyDatetime) && Objects.equals(this.refundFee, that.refundFee) && Objects.equals(this.buyerFee, that.buyerFee) && Objects.equals(this.buyerAmount, that.buyerAmount) && Objects.equals(this.nowAmount, that.nowAmount) && Objects.equals(this.installmentIn, that.installmentIn) && Objects.equals(this.currency, that.currency) && Objects.equals(this.currencyName, that.currencyName) && Objects.equals(this.currencyCode, that.currencyCode) && Objects.equals(this.merchantAttribute, that.merchantAttribute) && Objects.equals(this.o2oInfo, that.o2oInfo) && Arrays.equals(this.history, that.history) && Arrays.equals(this.refundHistory, that.refundHistory) && Objects.equals(this.sellerName, that.sellerName) && Objects.equals(this.sellerAccount, that.sellerAccount) && Objects.equals(this.payerAccount, that.payerAccount) && Objects.equals(this.creditInfo, that.creditInfo)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order and set as equals, multiplying by 31 at each step,
        // and a null adds 0. A field added to the class must be added here, in equals and in
        // toString together, or equal records could hash apart.
        int result = this.paymentStatus != null ? this.paymentStatus.hashCode() : 0;
        result = result * 31 + (this.amountStatus != null ? this.amountStatus.hashCode() : 0);
        result = result * 31 + (this.productDescription != null ? this.productDescription.hashCode() : 0);
        result = result * 31 + (this.billAmount != null ? this.billAmount.hashCode() : 0);
        result = result * 31 + (this.paymentType != null ? this.paymentType.hashCode() : 0);
        result = result * 31 + (this.realAmount != null ? this.realAmount.hashCode() : 0);
        result = result * 31 + (this.subPaymentType != null ? this.subPaymentType.hashCode() : 0);
        result = result * 31 + (this.subAmount != null ? this.subAmount.hashCode() : 0);
        result = result * 31 + (this.merchantName != null ? this.merchantName.hashCode() : 0);
        result = result * 31 + (this.merchantTradeNo != null ? this.merchantTradeNo.hashCode() : 0);
        result = result * 31 + (this.tradeNo != null ? this.tradeNo.hashCode() : 0);
        result = result * 31 + (this.orderCreateDatetime != null ? this.orderCreateDatetime.hashCode() : 0);
        result = result * 31 + (this.respondDatetime != null ? this.respondDatetime.hashCode() : 0);
        result = result * 31 + (this.realFundDatetime != null ? this.realFundDatetime.hashCode() : 0);
        result = result * 31 + (this.payNo != null ? this.payNo.hashCode() : 0);
        result = result * 31 + (this.payExpireDatetime != null ? this.payExpireDatetime.hashCode() : 0);
        result = result * 31 + (this.payerName != null ? this.payerName.hashCode() : 0);
        result = result * 31 + (this.payerEmail != null ? this.payerEmail.hashCode() : 0);
        result = result * 31 + (this.predictFundDatetime != null ? this.predictFundDatetime.hashCode() : 0);
        result = result * 31 + (this.fee != null ? this.fee.hashCode() : 0);
        result = result * 31 + (this.custodyDatetime != null ? this.custodyDatetime.hashCode() : 0);
        result = result * 31 + (this.refundFee != null ? this.refundFee.hashCode() : 0);
        result = result * 31 + (this.buyerFee != null ? this.buyerFee.hashCode() : 0);
        result = result * 31 + (this.buyerAmount != null ? this.buyerAmount.hashCode() : 0);
        result = result * 31 + (this.nowAmount != null ? this.nowAmount.hashCode() : 0);
        result = result * 31 + (this.installmentIn != null ? this.installmentIn.hashCode() : 0);
        result = result * 31 + (this.currency != null ? this.currency.hashCode() : 0);
        result = result * 31 + (this.currencyName != null ? this.currencyName.hashCode() : 0);
        result = result * 31 + (this.currencyCode != null ? this.currencyCode.hashCode() : 0);
        result = result * 31 + (this.merchantAttribute != null ? this.merchantAttribute.hashCode() : 0);
        result = result * 31 + (this.o2oInfo != null ? this.o2oInfo.hashCode() : 0);
        // Arrays.hashCode hashes by element contents, which matches the Arrays.equals check. An
        // empty array hashes to 1 while a null array contributes 0, so the two cases stay distinct
        // here as they do in equals.
        result = result * 31 + (this.history != null ? Arrays.hashCode(this.history) : 0);
        result = result * 31 + (this.refundHistory != null ? Arrays.hashCode(this.refundHistory) : 0);
        result = result * 31 + (this.sellerName != null ? this.sellerName.hashCode() : 0);
        result = result * 31 + (this.sellerAccount != null ? this.sellerAccount.hashCode() : 0);
        result = result * 31 + (this.payerAccount != null ? this.payerAccount.hashCode() : 0);
        return result * 31 + (this.creditInfo != null ? this.creditInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints raw fields, so absent values appear as "null" rather than as getter defaults.
        // Nested objects print through their own toString, and arrays through Arrays.toString, for
        // example "[EXC14History(...), ...]", or "null" when the key was absent.
        return "EXC14(_paymentStatus=" + this.paymentStatus + ", _amountStatus=" + this.amountStatus + ", _productDescription=" + this.productDescription + ", _billAmount=" + this.billAmount + ", _paymentType=" + this.paymentType + ", _realAmount=" + this.realAmount + ", _subPaymentType=" + this.subPaymentType + ", _subAmount=" + this.subAmount + ", _merchantName=" + this.merchantName + ", _merchantTradeNo=" + this.merchantTradeNo + ", _tradeNo=" + this.tradeNo + ", _orderCreateDatetime=" + this.orderCreateDatetime + ", _respondDatetime=" + this.respondDatetime + ", _realFundDatetime=" + this.realFundDatetime + ", _payNo=" + this.payNo + ", _payExpireDatetime=" + this.payExpireDatetime + ", _payerName=" + this.payerName + ", _payerEmail=" + this.payerEmail + ", _predictFundDatetime=" + this.predictFundDatetime + ", _fee=" + this.fee + ", _custodyDatetime=" + this.custodyDatetime + ", _refundFee=" + this.refundFee + ", _buyerFee=" + this.buyerFee + ", _buyerAmount=" + this.buyerAmount + ", _nowAmount=" + this.nowAmount + ", _installmentIn=" + this.installmentIn + ", _currency=" + this.currency + ", _currencyName=" + this.currencyName + ", _currencyCode=" + this.currencyCode + ", _merchantAttribute=" + this.merchantAttribute + ", _o2oInfo=" + this.o2oInfo + ", _history=" + Arrays.toString(this.history) + ", _refundHistory=" + Arrays.toString(this.refundHistory) + ", _sellerName=" + this.sellerName + ", _sellerAccount=" + this.sellerAccount + ", _payerAccount=" + this.payerAccount + ", creditInfo=" + this.creditInfo + ")";
    }

}
