/*
 * Holds what a payment screen shows for one transfer: shop and item names, amount and tax as ints,
 * buyer and seller names and accounts, time and date strings, three optional detail objects, and a
 * viewType int. The eight string fields reject null in the constructor and setters, while the
 * three object fields accept null and default to it. viewType is set only through its setter,
 * starts at 0, and is left out of equals, hashCode and toString, so two settings differing only in
 * viewType compare equal. getTotal derives the sum from amount and tax on each call instead of
 * storing it.
 */
package com.cytaro.cytaro_app.consumer.online_payment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cytaro.module.data.MemberDetailList;
import com.cytaro.module.data.O2O01Detail;
import com.cytaro.module.objects.BOQMerchant;

/**
 * Package-private and mutable; changing a field of an instance held in a hash-based collection
 * changes its hash, so lookups for it can then miss.
 */
final class PaymentViewSetting {
    private String buyerAcc;

    private String buyerName;

    private BOQMerchant boqData;

    private O2O01Detail creditDetail;

    private MemberDetailList o2o01Data;

    private String sellerAcc;

    private String sellerName;

    private String transferDate;

    private String transferTime;

    /**
     * Not a constructor argument, so every new instance starts at 0 until setViewType runs.
     */
    private int viewType;

    /**
     * Amount and tax are plain ints with no range or sign check in constructor or setter.
     */
    private int amount;

    private String itemName;

    private String shopName;

    private int tax;

    public PaymentViewSetting() {
        // 8191 is 2^13 - 1, so all thirteen mask bits are set: every string becomes "", amount and
        // tax 0, and the three detail objects null, which passes the checks because only strings
        // are checked.
        this(null, null, 0, 0, null, null, null, null, null, null, null, null, null, 8191, null);
    }

    /**
     * Parameter order, shopName first, differs from field declaration order; positional callers
     * must follow this list, and the mask bits follow it too.
     */
    public PaymentViewSetting(String shopName, String itemName, int amount, int tax, String buyerName, String buyerAcc, String sellerName, String sellerAcc, String transferTime, String transferDate, MemberDetailList o2o01Data, BOQMerchant boqData, O2O01Detail creditDetail) {
        // One check per string field, eight in all; the three detail objects are not checked and
        // may be null.
        Intrinsics.checkParameterIsNotNull(shopName, "shopName");
        Intrinsics.checkParameterIsNotNull(itemName, "itemName");
        Intrinsics.checkParameterIsNotNull(buyerName, "buyerName");
        Intrinsics.checkParameterIsNotNull(buyerAcc, "buyerAcc");
        Intrinsics.checkParameterIsNotNull(sellerName, "sellerName");
        Intrinsics.checkParameterIsNotNull(sellerAcc, "sellerAcc");
        Intrinsics.checkParameterIsNotNull(transferTime, "transferTime");
        Intrinsics.checkParameterIsNotNull(transferDate, "transferDate");
        this.shopName = shopName;
        this.itemName = itemName;
        this.amount = amount;
        this.tax = tax;
        this.buyerName = buyerName;
        this.buyerAcc = buyerAcc;
        this.sellerName = sellerName;
        this.sellerAcc = sellerAcc;
        this.transferTime = transferTime;
        this.transferDate = transferDate;
        this.o2o01Data = o2o01Data;
        this.boqData = boqData;
        this.creditDetail = creditDetail;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public PaymentViewSetting(String shopName, String itemName, int amount, int tax, String buyerName, String buyerAcc, String sellerName, String sellerAcc, String transferTime, String transferDate, MemberDetailList o2o01Data, BOQMerchant boqData, O2O01Detail creditDetail, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to shopName, bit 4 to amount, bit 1024 to o2o01Data and bit 4096 to
        // creditDetail. With mask 12 amount and tax both become 0 while the rest pass through
        // unchanged, so any null string among them still fails the delegated checks.
        this((mask & 1) != 0 ? "" : shopName, (mask & 2) != 0 ? "" : itemName, (mask & 4) != 0 ? 0 : amount, (mask & 8) != 0 ? 0 : tax, (mask & 16) != 0 ? "" : buyerName, (mask & 32) != 0 ? "" : buyerAcc, (mask & 64) != 0 ? "" : sellerName, (mask & 128) != 0 ? "" : sellerAcc, (mask & 256) != 0 ? "" : transferTime, (mask & 512) != 0 ? "" : transferDate, (mask & 1024) != 0 ? null : o2o01Data, (mask & 2048) != 0 ? null : boqData, (mask & 4096) != 0 ? null : creditDetail);
    }

    public final int getTotal() {
        // Computed from the current fields on each call, e.g. amount 1000 and tax 50 give 1050.
        // The int sum wraps on overflow, so Integer.MAX_VALUE plus 1 returns Integer.MIN_VALUE.
        return this.amount + this.tax;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The three object setters store null without a check, unlike the string setters.
     */
    public final void setCreditDetail(O2O01Detail creditDetail) {
        this.creditDetail = creditDetail;
    }

    public final void setO2o01Data(MemberDetailList o2o01Data) {
        this.o2o01Data = o2o01Data;
    }

    public final void setBoqData(BOQMerchant boqData) {
        this.boqData = boqData;
    }

    public final void setShopName(String shopName) {
        Intrinsics.checkParameterIsNotNull(shopName, "<set-?>");
        this.shopName = shopName;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final void setItemName(String itemName) {
        Intrinsics.checkParameterIsNotNull(itemName, "<set-?>");
        this.itemName = itemName;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final void setBuyerName(String buyerName) {
        Intrinsics.checkParameterIsNotNull(buyerName, "<set-?>");
        this.buyerName = buyerName;
    }

    public final void setTax(int tax) {
        this.tax = tax;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final void setBuyerAcc(String buyerAcc) {
        Intrinsics.checkParameterIsNotNull(buyerAcc, "<set-?>");
        this.buyerAcc = buyerAcc;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final void setSellerName(String sellerName) {
        Intrinsics.checkParameterIsNotNull(sellerName, "<set-?>");
        this.sellerName = sellerName;
    }

    public final int getTax() {
        return this.tax;
    }

    public final void setSellerAcc(String sellerAcc) {
        Intrinsics.checkParameterIsNotNull(sellerAcc, "<set-?>");
        this.sellerAcc = sellerAcc;
    }

    public final String getBuyerName() {
        return this.buyerName;
    }

    public final void setTransferTime(String transferTime) {
        Intrinsics.checkParameterIsNotNull(transferTime, "<set-?>");
        this.transferTime = transferTime;
    }

    public final String getBuyerAcc() {
        return this.buyerAcc;
    }

    public final void setTransferDate(String transferDate) {
        Intrinsics.checkParameterIsNotNull(transferDate, "<set-?>");
        this.transferDate = transferDate;
    }

    public final String getSellerName() {
        return this.sellerName;
    }

    public final String getSellerAcc() {
        return this.sellerAcc;
    }

    public final String getTransferTime() {
        return this.transferTime;
    }

    public final String getTransferDate() {
        return this.transferDate;
    }

    public final MemberDetailList getO2o01Data() {
        return this.o2o01Data;
    }

    public final BOQMerchant getBoqData() {
        return this.boqData;
    }

    public final O2O01Detail getCreditDetail() {
        return this.creditDetail;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; a null argument or one of another type gives false.
        if (this != obj) {
            if (obj instanceof PaymentViewSetting) {
                PaymentViewSetting paymentViewSetting = (PaymentViewSetting) obj;
                // Detail objects compare through their own equals via the null-safe areEqual, so
                // two nulls match; viewType is not compared.
                if (Intrinsics.areEqual(this.shopName, paymentViewSetting.shopName) && Intrinsics.areEqual(this.itemName, paymentViewSetting.itemName) && this.amount == paymentViewSetting.amount && this.tax == paymentViewSetting.tax && Intrinsics.areEqual(this.buyerName, paymentViewSetting.buyerName) && Intrinsics.areEqual(this.buyerAcc, paymentViewSetting.buyerAcc) && Intrinsics.areEqual(this.sellerName, paymentViewSetting.sellerName) && Intrinsics.areEqual(this.sellerAcc, paymentViewSetting.sellerAcc) && Intrinsics.areEqual(this.transferTime, paymentViewSetting.transferTime) && Intrinsics.areEqual(this.transferDate, paymentViewSetting.transferDate) && Intrinsics.areEqual(this.o2o01Data, paymentViewSetting.o2o01Data) && Intrinsics.areEqual(this.boqData, paymentViewSetting.boqData) && Intrinsics.areEqual(this.creditDetail, paymentViewSetting.creditDetail)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String shopName = this.shopName;
        // Folds in constructor order with multiplier 31, a null adding 0. A default instance
        // hashes to 0, since empty strings, zero ints and null objects each add 0 at every step.
        int hashCode = (shopName != null ? shopName.hashCode() : 0) * 31;
        String itemName = this.itemName;
        hashCode = (((hashCode + (itemName != null ? itemName.hashCode() : 0)) * 31 + this.amount) * 31 + this.tax) * 31;
        String buyerName = this.buyerName;
        hashCode = (hashCode + (buyerName != null ? buyerName.hashCode() : 0)) * 31;
        String buyerAcc = this.buyerAcc;
        hashCode = (hashCode + (buyerAcc != null ? buyerAcc.hashCode() : 0)) * 31;
        String sellerName = this.sellerName;
        hashCode = (hashCode + (sellerName != null ? sellerName.hashCode() : 0)) * 31;
        String sellerAcc = this.sellerAcc;
        hashCode = (hashCode + (sellerAcc != null ? sellerAcc.hashCode() : 0)) * 31;
        String transferTime = this.transferTime;
        hashCode = (hashCode + (transferTime != null ? transferTime.hashCode() : 0)) * 31;
        String transferDate = this.transferDate;
        hashCode = (hashCode + (transferDate != null ? transferDate.hashCode() : 0)) * 31;
        MemberDetailList o2o01Data = this.o2o01Data;
        hashCode = (hashCode + (o2o01Data != null ? o2o01Data.hashCode() : 0)) * 31;
        BOQMerchant boqData = this.boqData;
        hashCode = (hashCode + (boqData != null ? boqData.hashCode() : 0)) * 31;
        O2O01Detail creditDetail = this.creditDetail;
        return hashCode + (creditDetail != null ? creditDetail.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels amt, O2O01Data, BOQData and mSelectCredit differ from the field names; detail
        // objects print through their own toString or as null, and viewType is not printed.
        return "PaymentViewSetting(shopName=" + this.shopName + ", itemName=" + this.itemName + ", amt=" + this.amount + ", tax=" + this.tax + ", buyerName=" + this.buyerName + ", buyerAcc=" + this.buyerAcc + ", sellerName=" + this.sellerName + ", sellerAcc=" + this.sellerAcc + ", transferTime=" + this.transferTime + ", transferDate=" + this.transferDate + ", O2O01Data=" + this.o2o01Data + ", BOQData=" + this.boqData + ", mSelectCredit=" + this.creditDetail + ")";
    }
}
