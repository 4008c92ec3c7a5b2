/*
 * Holds nine read-only merchant strings and carries them through an Android Parcel. Instances come
 * from the full constructor, from the bitmask constructor that blanks chosen fields to empty
 * strings, from the no-argument constructor that blanks them all, or from a Parcel via CREATOR.
 * writeToParcel and the Parcel constructor share one fixed field order. equals, hashCode and
 * toString cover all nine fields.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BOQMerchantInfo implements Parcelable {
    @NotNull
    // 商戶代號
    private final String merId;

    @NotNull
    // 中文店名
    private final String merName;

    @NotNull
    // 英文店名
    private final String merEName;

    @NotNull
    // 地址
    private final String merAddr;

    @NotNull
    // 匯款日期
    private final String merExportDay;

    @NotNull
    // 廠商負責人姓名(中文)
    private final String merMemName;

    @NotNull
    // 廠商負責人姓名(英文)
    private final String merMemEName;

    @NotNull
    private final String memAccCode;

    @NotNull
    private final String merCustodyDesc;

    /**
     * Passes 511, which is binary 111111111 with all nine low bits set. The bitmask constructor
     * therefore replaces every argument, and each field starts as an empty string instead of the
     * nulls passed here.
     */
    public BOQMerchantInfo() {
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 511, (DefaultConstructorMarker)null);
    }

    /**
     * Reads the nine strings from merId to merCustodyDesc, in the order writeToParcel writes them.
     * Changing either side alone shifts every later value into the wrong field.
     */
    public BOQMerchantInfo(@NotNull Parcel parcel) {
        this.merId = parcel.readString();
        this.merName = parcel.readString();
        this.merEName = parcel.readString();
        this.merAddr = parcel.readString();
        this.merExportDay = parcel.readString();
        this.merMemName = parcel.readString();
        this.merMemEName = parcel.readString();
        this.memAccCode = parcel.readString();
        this.merCustodyDesc = parcel.readString();
    }

    public BOQMerchantInfo(@NotNull String merId, @NotNull String merName, @NotNull String merEName, @NotNull String merAddr, @NotNull String merExportDay, @NotNull String merMemName, @NotNull String merMemEName, @NotNull String memAccCode, @NotNull String merCustodyDesc) {
        this.merId = merId;
        this.merName = merName;
        this.merEName = merEName;
        this.merAddr = merAddr;
        this.merExportDay = merExportDay;
        this.merMemName = merMemName;
        this.merMemEName = merMemEName;
        this.memAccCode = memAccCode;
        this.merCustodyDesc = merCustodyDesc;
    }

    // Each set bit in defaults replaces the matching argument with an empty string
    public BOQMerchantInfo(String merId, String merName, String merEName, String merAddr, String merExportDay, String merMemName, String merMemEName, String memAccCode, String merCustodyDesc, int defaults, DefaultConstructorMarker marker) {
        // Bit k, counted from 0, selects the k-th argument in declaration order. For example,
        // defaults = 5 (binary 101) sets merId and merEName to empty strings and keeps the other
        // seven arguments. The marker argument is never read; it only keeps this signature apart
        // from the nine-string constructor.
        this((defaults & 1) != 0 ? "" : merId,
                (defaults & 2) != 0 ? "" : merName,
                (defaults & 4) != 0 ? "" : merEName,
                (defaults & 8) != 0 ? "" : merAddr,
                (defaults & 16) != 0 ? "" : merExportDay,
                (defaults & 32) != 0 ? "" : merMemName,
                (defaults & 64) != 0 ? "" : merMemEName,
                (defaults & 128) != 0 ? "" : memAccCode,
                (defaults & 256) != 0 ? "" : merCustodyDesc);
    }

    @NotNull
    public final String getMerId() {
        return this.merId;
    }

    @NotNull
    public final String getMerName() {
        return this.merName;
    }

    @NotNull
    public final String getMerExportDay() {
        return this.merExportDay;
    }

    @NotNull
    public final String getMerMemName() {
        return this.merMemName;
    }

    @NotNull
    public final String getMemAccCode() {
        return this.memAccCode;
    }

    @NotNull
    public final String getMerCustodyDesc() {
        return this.merCustodyDesc;
    }

    /**
     * Equal when it is the same reference or when all nine fields match. Two null fields count as
     * equal.
     */
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof BOQMerchantInfo) {
                BOQMerchantInfo other = (BOQMerchantInfo)o;
                if (Intrinsics.areEqual(this.merId, other.merId) && Intrinsics.areEqual(this.merName, other.merName) && Intrinsics.areEqual(this.merEName, other.merEName) && Intrinsics.areEqual(this.merAddr, other.merAddr) && Intrinsics.areEqual(this.merExportDay, other.merExportDay) && Intrinsics.areEqual(this.merMemName, other.merMemName) && Intrinsics.areEqual(this.merMemEName, other.merMemEName) && Intrinsics.areEqual(this.memAccCode, other.memAccCode) && Intrinsics.areEqual(this.merCustodyDesc, other.merCustodyDesc)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the nine field hashes with multiplier 31, treating null as 0 and letting int overflow
     * wrap. For example, a hash h in the first field contributes h*31^8, and the same hash in the
     * last field contributes just h.
     */
    public int hashCode() {
        String value = this.merId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.merName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.merEName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.merAddr;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.merExportDay;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.merMemName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.merMemEName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.memAccCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.merCustodyDesc;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * Prints every one of the nine fields by name, in declaration order.
     */
    @NotNull
    public String toString() {
        return "BOQMerchantInfo(merId=" + this.merId + ", merName=" + this.merName + ", merEName=" + this.merEName + ", merAddr=" + this.merAddr + ", merExportDay=" + this.merExportDay + ", merMemName=" + this.merMemName + ", merMemEName=" + this.merMemEName + ", memAccCode=" + this.memAccCode + ", merCustodyDesc=" + this.merCustodyDesc + ")";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in declaration order, matching the Parcel constructor. flags has no
     * effect since only strings are written.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.merId);
        parcel.writeString(this.merName);
        parcel.writeString(this.merEName);
        parcel.writeString(this.merAddr);
        parcel.writeString(this.merExportDay);
        parcel.writeString(this.merMemName);
        parcel.writeString(this.merMemEName);
        parcel.writeString(this.memAccCode);
        parcel.writeString(this.merCustodyDesc);
    }

    /**
     * The platform finds this field by the name CREATOR. Its declared type is the nested creator
     * class, so callers can also reach the typed parseParcel and createArray.
     */
    public static final BOQMerchantInfo.MerchantInfoCreator CREATOR = new BOQMerchantInfo.MerchantInfoCreator(null);

    /**
     * Implements the raw Creator interface, so createFromParcel and newArray return Object and
     * Object[]. Each hands off to the typed parseParcel or createArray.
     */
    public static final class MerchantInfoCreator implements Creator {
        @NotNull
        public Object createFromParcel(@NotNull Parcel parcel) {
            return this.parseParcel(parcel);
        }

        @NotNull
        public BOQMerchantInfo parseParcel(@NotNull Parcel parcel) {
            return new BOQMerchantInfo(parcel);
        }

        @NotNull
        public Object[] newArray(int size) {
            return (Object[])this.createArray(size);
        }

        @NotNull
        public BOQMerchantInfo[] createArray(int size) {
            return new BOQMerchantInfo[size];
        }

        private MerchantInfoCreator() {
        }

        public MerchantInfoCreator(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
