/*
 * Holds twelve strings in an immutable value object that travels between Android components in a
 * Parcel. The Parcel constructor and writeToParcel share one field order, from tradeNo through
 * vaccBankNo, and that order must stay identical in both. All twelve fields take part in equals,
 * hashCode, toString and parceling. Getters exist for only seven of them: tradeNo, inst,
 * accLinkType, accLinkTypeName and vaccBankCode can be read back only through the Parcel or
 * toString. The nested Creator rebuilds instances from a Parcel.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class BOQTradePayRlt implements Parcelable {
    /**
     * Android looks up this field by name when it unmarshals the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator CREATOR = new Creator();
    private final String tradeNo;
    private final String paymentType;
    private final String paymentTypeName;
    private final String paymentTime;
    private final String inst;
    private final String accLinkType;
    private final String accLinkTypeName;
    private final String cvsNo;
    private final String vaccNo;
    private final String vaccBankCode;
    private final String vaccBankCodeName;
    private final String vaccBankNo;

    public BOQTradePayRlt() {
        // A default instance has twelve empty strings, so its getters return "" rather than null.
        this("", "", "", "", "", "", "", "", "", "", "", "");
    }

    public BOQTradePayRlt(Parcel parcel) {
        // Java evaluates these twelve reads left to right, so each value lands in the field
        // writeToParcel wrote at the same position. A mismatch in count or order would shift every
        // later value into the wrong field.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    /**
     * The twelve parameters are all strings, so swapping two arguments compiles without error.
     * Callers must follow this exact order. No value is checked or copied.
     */
    public BOQTradePayRlt(String tradeNo, String paymentType, String paymentTypeName, String paymentTime, String inst, String accLinkType, String accLinkTypeName, String cvsNo, String vaccNo, String vaccBankCode, String vaccBankCodeName, String vaccBankNo) {
        this.tradeNo = tradeNo;
        this.paymentType = paymentType;
        this.paymentTypeName = paymentTypeName;
        this.paymentTime = paymentTime;
        this.inst = inst;
        this.accLinkType = accLinkType;
        this.accLinkTypeName = accLinkTypeName;
        this.cvsNo = cvsNo;
        this.vaccNo = vaccNo;
        this.vaccBankCode = vaccBankCode;
        this.vaccBankCodeName = vaccBankCodeName;
        this.vaccBankNo = vaccBankNo;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    public final String getPaymentTypeName() {
        return this.paymentTypeName;
    }

    public final String getPaymentTime() {
        return this.paymentTime;
    }

    public final String getCvsNo() {
        return this.cvsNo;
    }

    public int describeContents() {
        return 0;
    }

    public final String getVaccNo() {
        return this.vaccNo;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BOQTradePayRlt) {
                BOQTradePayRlt boqTradePayRlt = (BOQTradePayRlt) o;
                // Objects.equals treats null as equal to null, and any single differing field
                // makes the result false.
                if (!Objects.equals(this.tradeNo, boqTradePayRlt.tradeNo) || !Objects.equals(this.paymentType, boqTradePayRlt.paymentType) || !Objects.equals(this.paymentTypeName, boqTradePayRlt.paymentTypeName) || !Objects.equals(this.paymentTime, boqTradePayRlt.paymentTime) || !Objects.equals(this.inst, boqTradePayRlt.inst) || !Objects.equals(this.accLinkType, boqTradePayRlt.accLinkType) || !Objects.equals(this.accLinkTypeName, boqTradePayRlt.accLinkTypeName) || !Objects.equals(this.cvsNo, boqTradePayRlt.cvsNo) || !Objects.equals(this.vaccNo, boqTradePayRlt.vaccNo) || !Objects.equals(this.vaccBankCode, boqTradePayRlt.vaccBankCode) || !Objects.equals(this.vaccBankCodeName, boqTradePayRlt.vaccBankCodeName) || !Objects.equals(this.vaccBankNo, boqTradePayRlt.vaccBankNo)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final String getVaccBankCodeName() {
        return this.vaccBankCodeName;
    }

    public final String getVaccBankNo() {
        return this.vaccBankNo;
    }

    public int hashCode() {
        String str = this.tradeNo;
        // Fields are combined left to right with multiplier 31, and int overflow wraps. Position
        // matters: vaccBankCodeName "a" (hash 97) with all other fields empty gives 97*31 = 3007,
        // while the same "a" in vaccBankNo gives 97.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.paymentType;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.paymentTypeName;
        result = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.paymentTime;
        result = (result + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.inst;
        result = (result + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.accLinkType;
        result = (result + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.accLinkTypeName;
        result = (result + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.cvsNo;
        result = (result + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.vaccNo;
        result = (result + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.vaccBankCode;
        result = (result + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.vaccBankCodeName;
        result = (result + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.vaccBankNo;
        return result + (str12 != null ? str12.hashCode() : 0);
    }

    public String toString() {
        // These labels are the text shown in logs. Several differ in case from the field names,
        // for example CVSNo for cvsNo.
        return "BOQTradePayRlt(tradeNo=" + this.tradeNo + ", paymentType=" + this.paymentType + ", paymentTypeName=" + this.paymentTypeName + ", paymentTime=" + this.paymentTime + ", inst=" + this.inst + ", accLinkType=" + this.accLinkType + ", accLinkTypeName=" + this.accLinkTypeName + ", CVSNo=" + this.cvsNo + ", VACCNo=" + this.vaccNo + ", VACCBankCode=" + this.vaccBankCode + ", VACCBankCodeName=" + this.vaccBankCodeName + ", VACCBankNo=" + this.vaccBankNo + ")";
    }

    /**
     * This write order is the contract the Parcel constructor reads back. Change both together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.tradeNo);
        parcel.writeString(this.paymentType);
        parcel.writeString(this.paymentTypeName);
        parcel.writeString(this.paymentTime);
        parcel.writeString(this.inst);
        parcel.writeString(this.accLinkType);
        parcel.writeString(this.accLinkTypeName);
        parcel.writeString(this.cvsNo);
        parcel.writeString(this.vaccNo);
        parcel.writeString(this.vaccBankCode);
        parcel.writeString(this.vaccBankCodeName);
        parcel.writeString(this.vaccBankNo);
    }

    public static final class Creator implements Parcelable.Creator {
        private Creator() {
        }

        /**
         * createFromParcel delegates here, so this typed method is where instances are rebuilt.
         */
        public BOQTradePayRlt readFromParcel(Parcel parcel) {
            return new BOQTradePayRlt(parcel);
        }

        /**
         * This returns a null-filled array of the requested size for the Parcel framework to fill.
         */
        public BOQTradePayRlt[] newTypedArray(int size) {
            return new BOQTradePayRlt[size];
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
