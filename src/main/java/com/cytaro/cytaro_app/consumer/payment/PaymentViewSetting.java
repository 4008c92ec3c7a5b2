/*
 * Holds what a payment screen works with: shop name, amount, transfer time and payment name as
 * strings, an int payment type, a selected credit detail, and five request or response objects. It
 * is a mutable holder. Callers either pass everything to the full constructor or start from the
 * no-arg defaults and fill fields one by one through setters. equals, hashCode and toString are
 * built from the eleven constructor fields in one fixed order, so two instances compare equal
 * exactly when those eleven values match.
 */
package com.cytaro.cytaro_app.consumer.payment;

import com.cytaro.module.data.MemberDetailList;
import com.cytaro.module.data.O2O01Detail;
import com.cytaro.module.data.OrderResponse;
import com.cytaro.module.data.PaymentRequest;
import com.cytaro.module.data.QrPaymentResponse;
import com.cytaro.module.data.TradeAuthResponse;

final class PaymentViewSetting {

    /**
     * Not a constructor argument, so it holds 0 until setPaymentId is called. equals, hashCode and
     * toString leave it out.
     */
    private int paymentId;
    private String shopName;
    private String amount;
    /**
     * The no-arg constructor sets this to -1 rather than the 0 an untouched int field would hold.
     */
    private int paymentType;
    private String transferTime;
    private MemberDetailList o2o01Data;
    private String paymentName;
    private PaymentRequest o2o31Data;
    private QrPaymentResponse o2o04Data;
    private OrderResponse o2o10Data;
    private TradeAuthResponse o2o40Data;
    /**
     * Written by the constructor and setSelectedCredit. Within this class it is read only by
     * equals, hashCode and toString.
     */
    private O2O01Detail selectedCredit;

    /**
     * Sets every field except paymentId. Any object argument may be null, because equals, hashCode
     * and toString all handle null fields.
     */
    public PaymentViewSetting(
            final String shopName,
            final String amount,
            final int paymentType,
            final String transferTime,
            final MemberDetailList o2o01Data,
            final String paymentName,
            final PaymentRequest o2o31Data,
            final QrPaymentResponse o2o04Data,
            final OrderResponse o2o10Data,
            final TradeAuthResponse o2o40Data,
            final O2O01Detail selectedCredit) {
        this.shopName = shopName;
        this.amount = amount;
        this.paymentType = paymentType;
        this.transferTime = transferTime;
        this.o2o01Data = o2o01Data;
        this.paymentName = paymentName;
        this.o2o31Data = o2o31Data;
        this.o2o04Data = o2o04Data;
        this.o2o10Data = o2o10Data;
        this.o2o40Data = o2o40Data;
        this.selectedCredit = selectedCredit;
    }
    public PaymentViewSetting() {
        // Defaults are empty strings for shopName, amount, transferTime and paymentName, and -1
        // for paymentType. The five data objects and selectedCredit are null.
        this("","", -1, "" ,null, "",
                null, null,null, null,null);
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public void setSelectedCredit(O2O01Detail selectedCredit) {
        this.selectedCredit = selectedCredit;
    }

    public void setO2O01Data(MemberDetailList o2o01Data) {
        this.o2o01Data = o2o01Data;
    }

    public void setO2O04Data(QrPaymentResponse o2o04Data) {
        this.o2o04Data = o2o04Data;
    }

    public void setO2O10Data(OrderResponse o2o10Data) {
        this.o2o10Data = o2o10Data;
    }

    public void setO2O31Data(PaymentRequest o2o31Data) {
        this.o2o31Data = o2o31Data;
    }

    public void setO2O40Data(TradeAuthResponse o2o40Data) {
        this.o2o40Data = o2o40Data;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public MemberDetailList getO2O01Data() {
        return o2o01Data;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public PaymentRequest getO2O31Data() {
        return o2o31Data;
    }

    public QrPaymentResponse getO2O04Data() {
        return o2o04Data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentViewSetting)) return false;
        PaymentViewSetting paymentViewSetting = (PaymentViewSetting) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value. Object fields therefore compare by their own equals, not by identity, while
        // paymentType is compared with ==.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) shopName, (Object) paymentViewSetting.shopName) &&
                kotlin.jvm.internal.Intrinsics.areEqual((Object) amount, (Object) paymentViewSetting.amount) &&
                paymentType == paymentViewSetting.paymentType &&
                kotlin.jvm.internal.Intrinsics.areEqual((Object) transferTime, (Object) paymentViewSetting.transferTime) &&
                kotlin.jvm.internal.Intrinsics.areEqual(o2o01Data, paymentViewSetting.o2o01Data) &&
                kotlin.jvm.internal.Intrinsics.areEqual((Object) paymentName, (Object) paymentViewSetting.paymentName) &&
                kotlin.jvm.internal.Intrinsics.areEqual(o2o31Data, paymentViewSetting.o2o31Data) &&
                kotlin.jvm.internal.Intrinsics.areEqual(o2o04Data, paymentViewSetting.o2o04Data) &&
                kotlin.jvm.internal.Intrinsics.areEqual(o2o10Data, paymentViewSetting.o2o10Data) &&
                kotlin.jvm.internal.Intrinsics.areEqual(o2o40Data, paymentViewSetting.o2o40Data) &&
                kotlin.jvm.internal.Intrinsics.areEqual(selectedCredit, paymentViewSetting.selectedCredit);
    }

    @Override
    public int hashCode() {
        // Folds fields with the 31 multiplier in the same order as equals, using 0 for a null
        // field, so equal settings always hash alike. Example: with every object field null and
        // paymentType 2, the result goes 0, 0, 2, 62, then is multiplied by 31 at each later null
        // step; the int arithmetic may wrap, which does not affect hashing.
        int result = shopName != null ? shopName.hashCode() : 0;
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + paymentType;
        result = 31 * result + (transferTime != null ? transferTime.hashCode() : 0);
        result = 31 * result + (o2o01Data != null ? o2o01Data.hashCode() : 0);
        result = 31 * result + (paymentName != null ? paymentName.hashCode() : 0);
        result = 31 * result + (o2o31Data != null ? o2o31Data.hashCode() : 0);
        result = 31 * result + (o2o04Data != null ? o2o04Data.hashCode() : 0);
        result = 31 * result + (o2o10Data != null ? o2o10Data.hashCode() : 0);
        result = 31 * result + (o2o40Data != null ? o2o40Data.hashCode() : 0);
        result = 31 * result + (selectedCredit != null ? selectedCredit.hashCode() : 0);

        return result;

    }

    public OrderResponse getO2O10Data() {
        return o2o10Data;
    }

    public TradeAuthResponse getO2O40Data() {
        return o2o40Data;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString and null fields print as null. The
        // labels amt, type and mSelectCredit differ from the field names, which matters when
        // searching logs.
        return "PaymentViewSetting(" +
                "shopName=" +
                shopName +
                ", amt=" +
                amount +
                ", type=" +
                paymentType +
                ", transferTime=" +
                transferTime +
                ", O2O01Data=" +
                o2o01Data +
                ", paymentName=" +
                paymentName +
                ", O2O31Data=" +
                o2o31Data +
                ", O2O04Data=" +
                o2o04Data +
                ", O2O10Data=" +
                o2o10Data +
                ", O2O40Data=" +
                o2o40Data +
                ", mSelectCredit=" +
                selectedCredit +
                ")";
    }
}
