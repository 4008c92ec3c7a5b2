/*
 * Holds one merchant's display details parsed from JSON by Gson: name, description, phone,
 * address, id, hours and a logo link, all as strings, plus an int type. Text getters replace a
 * missing value with an empty string. merchantId and type are read only by equals, hashCode and
 * toString. Equality and hashing take in all eight fields, including type.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 34/MEM
 * 特店資料
 */
public final class MerchantInfo {

    /**
     * 顯示名稱
     */
    @SerializedName(value = "ShowName")
    private String merchantName;

    /**
     * 內容
     */
    @SerializedName(value = "Content")
    private String merchantDesc;

    /**
     * 特店連絡電話
     */
    @SerializedName(value = "Tel")
    private String phone;

    /**
     * 特店地址
     */
    @SerializedName(value = "Address")
    private String address;

    /**
     * 特店編號
     */
    @SerializedName(value = "MerID")
    private String merchantId;

    /**
     * 營業時間
     */
    @SerializedName(value = "ServiceHr")
    private String businessHours;

    /**
     * 特店Logo
     */
    @SerializedName(value = "Logo")
    private String logoUrl;

    /**
     * Carries no SerializedName, so Gson matches it to a JSON key named type; with no such key it
     * keeps the int default 0.
     */
    private int type;

    public MerchantInfo() {

    }

    public final String getMerchantName() {
        return merchantName != null ? merchantName : "";
    }

    public final String getMerchantDesc() {
        return merchantDesc != null ? merchantDesc : "";
    }

    public final String getPhone() {
        return phone != null ? phone : "";
    }

    public final String getAddress() {
        return address != null ? address : "";
    }

    public final String getBusinessHours() {
        return businessHours != null ? businessHours : "";
    }

    public final String getLogoUrl() {
        return logoUrl != null ? logoUrl : "";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MerchantInfo)) {
            return false;
        }

        final MerchantInfo other = (MerchantInfo) obj;

        // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal, and type
        // as a plain int, so a merchant with type 0 and one with type 1 differ even when every
        // string matches.
        return Intrinsics.areEqual(merchantName, other.merchantName)
                && Intrinsics.areEqual(merchantDesc, other.merchantDesc)
                && Intrinsics.areEqual(phone, other.phone)
                && Intrinsics.areEqual(address, other.address)
                && Intrinsics.areEqual(merchantId, other.merchantId)
                && Intrinsics.areEqual(businessHours, other.businessHours)
                && Intrinsics.areEqual(logoUrl, other.logoUrl)
                && type == other.type;
    }

    @Override
    public int hashCode() {

        int result = merchantName != null ? merchantName.hashCode() : 0;
        result = 31 * result + (merchantDesc != null ? merchantDesc.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (merchantId != null ? merchantId.hashCode() : 0);
        result = 31 * result + (businessHours != null ? businessHours.hashCode() : 0);
        result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
        // type is added as its own value; with every string null and type 2, the result is 31 * 0
        // + 2 = 2.
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {

        return "MEM34(_merchantName=" + merchantName
                + ", _merchantDesc=" + merchantDesc
                + ", _phoneNumber=" + phone
                + ", _address=" + address
                + ", _merchantId=" + merchantId
                + ", _businessHours=" + businessHours
                + ", _logoUrl=" + logoUrl
                + ", type=" + type + ")";
    }
}
