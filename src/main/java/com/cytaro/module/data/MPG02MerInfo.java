/*
 * Holds one merchant record parsed from JSON. Gson binds keys such as MerID, MerName and
 * ExportDays to nine final string fields through @SerializedName. Only memberName, eaccount,
 * exportDatetime and exportDays have getters, and each returns an empty string instead of null.
 * The constructor sets every field once, so equality and hashing over all nine fields do not
 * change over an instance's life. The Parcel constructor and CREATOR rebuild an instance by
 * reading the nine strings in the order writeToParcel writes them.
 */
package com.cytaro.module.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MPG02MerInfo implements Parcelable {

    /**
     * Every value, ExportDate and ExportDays included, is kept as the String found in the JSON;
     * nothing here parses it into a number or date.
     */
    @SerializedName("MerID")
    private final String merchantId;
    @SerializedName("MerMemName")
    private final String memberName;
    @SerializedName("MerMemAccCode")
    private final String eaccount;
    @SerializedName("MerName")
    private final String merchantName;
    @SerializedName("MerNameEn")
    private final String merchantEnglishName;
    @SerializedName("MerAddr")
    private final String merchantAddress;
    @SerializedName("MerLogo")
    private final String logo;
    @SerializedName("ExportDate")
    private final String exportDatetime;
    @SerializedName("ExportDays")
    private final String exportDays;

    /**
     * Returns "" when the field is null, so callers can use the result without a null check; the
     * other three getters do the same.
     */
    public final String getMemberName() {
        String memberName = this.memberName;
        return memberName == null ? "" : memberName;
    }

    public final String getEaccount() {
        String eaccount = this.eaccount;
        return eaccount == null ? "" : eaccount;
    }

    public final String getExportDatetime() {
        String exportDatetime = this.exportDatetime;
        return exportDatetime == null ? "" : exportDatetime;
    }

    public final String getExportDays() {
        String exportDays = this.exportDays;
        return exportDays == null ? "" : exportDays;
    }

    /**
     * No validation is done, so any field may be null; only the four getters hide that from
     * callers.
     */
    public MPG02MerInfo(String merchantId, String memberName, String eaccount, String merchantName, String merchantEnglishName, String merchantAddress, String logo, String exportDatetime, String exportDays) {
        super();
        this.merchantId = merchantId;
        this.memberName = memberName;
        this.eaccount = eaccount;
        this.merchantName = merchantName;
        this.merchantEnglishName = merchantEnglishName;
        this.merchantAddress = merchantAddress;
        this.logo = logo;
        this.exportDatetime = exportDatetime;
        this.exportDays = exportDays;
    }

    /**
     * Labels each field with a leading underscore; a null field prints as "null".
     */
    public String toString() {
        return "MPG02MerInfo(_merchantId=" + merchantId + ", _memberName=" + memberName + ", _eaccount=" + eaccount + ", _merchantName=" + merchantName + ", _merchantEnglishName=" + merchantEnglishName + ", _merchantAddress=" + merchantAddress + ", _logo=" + logo + ", _exportDatetime=" + exportDatetime + ", _exportDays=" + exportDays + ')';
    }

    /**
     * Folds the nine field hashes in declaration order as result*31 + next, using 0 for null.
     * Example: if only exportDays is set, to "1" (hash 49), the result is 49; if only
     * exportDatetime is "1", it is 49*31 = 1519.
     */
    public int hashCode() {
        byte none = 0;
        String field = merchantId;
        int merchantIdPart;
        if (field != null) {
            merchantIdPart = field.hashCode();
        } else {
            merchantIdPart = 0;
        }

        field = memberName;
        int memberNamePart;
        if (field != null) {
            memberNamePart = field.hashCode();
        } else {
            memberNamePart = 0;
        }

        field = eaccount;
        int eaccountPart;
        if (field != null) {
            eaccountPart = field.hashCode();
        } else {
            eaccountPart = 0;
        }

        field = merchantName;
        int merchantNamePart;
        if (field != null) {
            merchantNamePart = field.hashCode();
        } else {
            merchantNamePart = 0;
        }

        field = merchantEnglishName;
        int merchantEnglishNamePart;
        if (field != null) {
            merchantEnglishNamePart = field.hashCode();
        } else {
            merchantEnglishNamePart = 0;
        }

        field = merchantAddress;
        int merchantAddressPart;
        if (field != null) {
            merchantAddressPart = field.hashCode();
        } else {
            merchantAddressPart = 0;
        }

        field = logo;
        int logoPart;
        if (field != null) {
            logoPart = field.hashCode();
        } else {
            logoPart = 0;
        }

        field = exportDatetime;
        int exportDatetimePart;
        if (field != null) {
            exportDatetimePart = field.hashCode();
        } else {
            exportDatetimePart = 0;
        }

        field = exportDays;
        int exportDaysPart = none;
        if (field != null) {
            exportDaysPart = field.hashCode();
        }

        // The innermost parentheses are evaluated first, so merchantId's hash is multiplied by 31
        // eight times and exportDays' hash is added last. int overflow wraps around.
        return (((((((merchantIdPart * 31 + memberNamePart) * 31 + eaccountPart) * 31 + merchantNamePart) * 31 + merchantEnglishNamePart) * 31 + merchantAddressPart) * 31 + logoPart) * 31 + exportDatetimePart) * 31 + exportDaysPart;
    }

    /**
     * Checks identity first, then the type. After that every pair of fields must be equal, with
     * two nulls counting as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MPG02MerInfo) {
                MPG02MerInfo info = (MPG02MerInfo) other;
                if (Intrinsics.areEqual(merchantId, info.merchantId) && Intrinsics.areEqual(memberName, info.memberName) && Intrinsics.areEqual(eaccount, info.eaccount) && Intrinsics.areEqual(merchantName, info.merchantName) && Intrinsics.areEqual(merchantEnglishName, info.merchantEnglishName) && Intrinsics.areEqual(merchantAddress, info.merchantAddress) && Intrinsics.areEqual(logo, info.logo) && Intrinsics.areEqual(exportDatetime, info.exportDatetime) && Intrinsics.areEqual(exportDays, info.exportDays)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine strings. Nothing in the parcel names the fields, so this sequence must match the
     * reads in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantId);
        dest.writeString(memberName);
        dest.writeString(eaccount);
        dest.writeString(merchantName);
        dest.writeString(merchantEnglishName);
        dest.writeString(merchantAddress);
        dest.writeString(logo);
        dest.writeString(exportDatetime);
        dest.writeString(exportDays);
    }

    public static final Companion Companion = new Companion();

    /**
     * Android uses this static CREATOR to unparcel an instance. newArray gives an array of nulls
     * of the requested size.
     */
    public static final Creator<MPG02MerInfo> CREATOR = new Creator<MPG02MerInfo>() {
        @Override
        public MPG02MerInfo createFromParcel(Parcel source) {
            return new MPG02MerInfo(source);
        }

        @Override
        public MPG02MerInfo[] newArray(int size) {
            return new MPG02MerInfo[size];
        }
    };

    /**
     * Arguments are evaluated left to right, so the reads fill merchantId through exportDays in
     * declaration order.
     */
    public MPG02MerInfo(Parcel source) {
        this(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
