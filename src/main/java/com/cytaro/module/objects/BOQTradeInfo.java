/*
 * Holds seven strings in an immutable value object that is carried across Android components in a
 * Parcel. The Parcel constructor reads, and writeToParcel writes, langType, orderNo, orderAmt,
 * orderDesc, expireDate, expireTime and qrCodeVal in that exact order. The equals and hashCode
 * methods use all seven fields, even though langType and orderNo have no getters. The nested
 * Creator is the entry point Android uses to rebuild instances.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class BOQTradeInfo implements Parcelable {
    /**
     * Android locates this field by name during unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator CREATOR = new Creator();
    private final String langType;
    private final String orderNo;
    private final String orderAmt;
    private final String orderDesc;
    private final String expireDate;
    private final String expireTime;
    private final String qrCodeVal;

    public BOQTradeInfo() {
        // A default instance has seven empty strings, so it never holds null until one is passed
        // in or read from a Parcel.
        this("", "", "", "", "", "", "");
    }

    public BOQTradeInfo(Parcel parcel) {
        // Arguments are evaluated left to right, so the seven reads map onto the fields in the
        // order writeToParcel used. Adding or moving a field means changing both places the same
        // way.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    /**
     * Arguments are stored as given, with no check for null or format.
     */
    public BOQTradeInfo(String langType, String orderNo, String orderAmt, String orderDesc, String expireDate, String expireTime, String qrCodeVal) {
        this.langType = langType;
        this.orderNo = orderNo;
        this.orderAmt = orderAmt;
        this.orderDesc = orderDesc;
        this.expireDate = expireDate;
        this.expireTime = expireTime;
        this.qrCodeVal = qrCodeVal;
    }

    public final String getOrderAmt() {
        return this.orderAmt;
    }

    public final String getOrderDesc() {
        return this.orderDesc;
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final String getExpireTime() {
        return this.expireTime;
    }

    public int describeContents() {
        return 0;
    }

    public final String getQrCodeVal() {
        return this.qrCodeVal;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BOQTradeInfo) {
                BOQTradeInfo boqTradeInfo = (BOQTradeInfo) o;
                // Objects.equals lets null fields match null fields, so every one of the seven
                // must match for two instances to be equal.
                if (!Objects.equals(this.langType, boqTradeInfo.langType) || !Objects.equals(this.orderNo, boqTradeInfo.orderNo) || !Objects.equals(this.orderAmt, boqTradeInfo.orderAmt) || !Objects.equals(this.orderDesc, boqTradeInfo.orderDesc) || !Objects.equals(this.expireDate, boqTradeInfo.expireDate) || !Objects.equals(this.expireTime, boqTradeInfo.expireTime) || !Objects.equals(this.qrCodeVal, boqTradeInfo.qrCodeVal)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.langType;
        // Each field's position changes its weight, and int overflow wraps. For example, langType
        // "a" (hash 97) with the other six empty gives 97*31^6 = 86087857057, which wraps to
        // 188511137. The same "a" in qrCodeVal gives just 97.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.orderNo;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.orderAmt;
        result = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.orderDesc;
        result = (result + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.expireDate;
        result = (result + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.expireTime;
        result = (result + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.qrCodeVal;
        return result + (str7 != null ? str7.hashCode() : 0);
    }

    public String toString() {
        return "BOQTradeInfo(langType=" + this.langType + ", orderNo=" + this.orderNo + ", orderAmt=" + this.orderAmt + ", orderDesc=" + this.orderDesc + ", expireDate=" + this.expireDate + ", expireTime=" + this.expireTime + ", qrCodeVal=" + this.qrCodeVal + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.langType);
        parcel.writeString(this.orderNo);
        parcel.writeString(this.orderAmt);
        parcel.writeString(this.orderDesc);
        parcel.writeString(this.expireDate);
        parcel.writeString(this.expireTime);
        parcel.writeString(this.qrCodeVal);
    }

    public static final class Creator implements Parcelable.Creator {
        private Creator() {
        }

        /**
         * createFromParcel delegates to this typed variant, which returns BOQTradeInfo instead of
         * Object.
         */
        public BOQTradeInfo readFromParcel(Parcel parcel) {
            return new BOQTradeInfo(parcel);
        }

        /**
         * This returns an array of nulls of the given size, for the Parcel framework to fill.
         */
        public BOQTradeInfo[] newTypedArray(int size) {
            return new BOQTradeInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }
    }
}
