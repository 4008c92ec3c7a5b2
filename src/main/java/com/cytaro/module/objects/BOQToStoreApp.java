/*
 * Holds four strings in an immutable value object that can be passed between Android components
 * inside a Parcel. The Parcel constructor and writeToParcel handle the fields in one fixed order:
 * status, merchantId, tradeInfo, tradeSha. The equals and hashCode methods cover all four fields,
 * including merchantId, which has no getter. The nested Creator rebuilds instances through the
 * Parcel constructor.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class BOQToStoreApp implements Parcelable {
    /**
     * Android finds this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator CREATOR = new Creator();
    private final String status;
    private final String merchantId;
    private final String tradeInfo;
    private final String tradeSha;

    public BOQToStoreApp() {
        // Fields start as empty strings, not null, so two default instances are equal.
        this("", "", "", "");
    }

    public BOQToStoreApp(Parcel parcel) {
        // Java evaluates arguments left to right, so the four reads run in the same order
        // writeToParcel writes them. Reordering either side swaps values without any error.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    public BOQToStoreApp(String status, String merchantID, String tradeInfo, String tradeSha) {
        this.status = status;
        this.merchantId = merchantID;
        this.tradeInfo = tradeInfo;
        this.tradeSha = tradeSha;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTradeInfo() {
        return this.tradeInfo;
    }

    public final String getTradeSha() {
        return this.tradeSha;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BOQToStoreApp) {
                BOQToStoreApp boqToStoreApp = (BOQToStoreApp) o;
                // Objects.equals treats two null fields as equal, so instances rebuilt from a
                // Parcel that held nulls still compare correctly.
                if (!Objects.equals(this.status, boqToStoreApp.status) || !Objects.equals(this.merchantId, boqToStoreApp.merchantId) || !Objects.equals(this.tradeInfo, boqToStoreApp.tradeInfo) || !Objects.equals(this.tradeSha, boqToStoreApp.tradeSha)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.status;
        // Each field is folded in with multiplier 31, and int overflow wraps silently. For
        // example, status "a" (hash 97) with three empty strings gives 97*31*31*31 = 2889727.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.merchantId;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.tradeInfo;
        result = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.tradeSha;
        return result + (str4 != null ? str4.hashCode() : 0);
    }

    public String toString() {
        return "BOQToStoreApp(status=" + this.status + ", merchantID=" + this.merchantId + ", tradeInfo=" + this.tradeInfo + ", tradeSha=" + this.tradeSha + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.status);
        parcel.writeString(this.merchantId);
        parcel.writeString(this.tradeInfo);
        parcel.writeString(this.tradeSha);
    }

    public static final class Creator implements Parcelable.Creator {
        private Creator() {
        }

        /**
         * This typed helper is what createFromParcel delegates to, so Java callers can get a
         * BOQToStoreApp without a cast.
         */
        public BOQToStoreApp readFromParcel(Parcel parcel) {
            return new BOQToStoreApp(parcel);
        }

        public BOQToStoreApp[] newTypedArray(int size) {
            return new BOQToStoreApp[size];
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
