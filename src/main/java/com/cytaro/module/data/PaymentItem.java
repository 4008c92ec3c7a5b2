/*
 * Describes one payment item read from JSON by Gson: code, name, status, amount, phone and fax.
 * The amount is a nullable Integer, so an absent key stays visible inside the object. Its getter
 * maps that case to -1, and the text getters map absent values to an empty string. equals,
 * hashCode and toString see the raw fields, so null and empty differ there.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * MPG01
 * 繳費項目
 */
public final class PaymentItem {

    /**
     * 繳費項目代碼
     */
    @SerializedName(value = "ItemCode")
    private String itemCode;

    /**
     * 繳費項目名稱
     */
    @SerializedName(value = "ItemName")
    private String itemName;

    /**
     * 項目狀態
     */
    @SerializedName(value = "ItemStatus")
    private String itemStatus;

    /**
     * 項目金額
     */
    @SerializedName(value = "ItemAmt")
    private Integer itemAmount;

    @SerializedName(value = "ItemTel")
    private String itemTel;

    @SerializedName(value = "ItemFax")
    private String itemFax;

    public PaymentItem() {

    }

    public final String getItemCode() {
        return itemCode != null ? itemCode : "";
    }

    public final String getItemName() {
        return itemName != null ? itemName : "";
    }

    public final String getItemStatus() {
        return itemStatus != null ? itemStatus : "";
    }

    /**
     * 項目金額，未設定時為 -1
     */
    public final int getItemAmount() {

        // A stored amount of 500 returns 500 and null returns -1, so a value of -1 sent in the
        // JSON looks the same as an absent one through this getter.
        final int amount = itemAmount != null ? itemAmount : -1;
        return amount;
    }

    public final String getItemTel() {
        return itemTel != null ? itemTel : "";
    }

    public final String getItemFax() {
        return itemFax != null ? itemFax : "";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PaymentItem)) {
            return false;
        }

        final PaymentItem other = (PaymentItem) obj;

        return Intrinsics.areEqual(itemCode, other.itemCode)
                && Intrinsics.areEqual(itemName, other.itemName)
                && Intrinsics.areEqual(itemStatus, other.itemStatus)
                && Intrinsics.areEqual(itemAmount, other.itemAmount)
                && Intrinsics.areEqual(itemTel, other.itemTel)
                && Intrinsics.areEqual(itemFax, other.itemFax);
    }

    @Override
    public int hashCode() {

        int result = itemCode != null ? itemCode.hashCode() : 0;
        result = 31 * result + (itemName != null ? itemName.hashCode() : 0);
        result = 31 * result + (itemStatus != null ? itemStatus.hashCode() : 0);
        // Integer.hashCode is the value itself, so an amount of 500 adds 500 at this step before
        // the two remaining multiplications by 31.
        result = 31 * result + (itemAmount != null ? itemAmount.hashCode() : 0);
        result = 31 * result + (itemTel != null ? itemTel.hashCode() : 0);
        result = 31 * result + (itemFax != null ? itemFax.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A missing amount prints as null here, not as the -1 the getter returns.
        return "MPG01(_code=" + itemCode
                + ", _name=" + itemName
                + ", _status=" + itemStatus
                + ", _amount=" + itemAmount
                + ", _tel=" + itemTel
                + ", _fax=" + itemFax + ")";
    }
}
