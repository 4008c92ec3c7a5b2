/*
 * Bundles one O2OMerchantInfo and one O2OTradeInfo into a value object that Android can pass
 * through a Parcel. The two-argument constructor rejects null for either part. writeToParcel
 * writes the merchant part and then the trade part, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. equals, hashCode and toString all work from just
 * these two fields.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewTaipeiO2O
implements Parcelable {
    /**
     * Android finds this static field by name when rebuilding instances from a Parcel; the null
     * only fills the marker parameter of the public Creator constructor.
     */
    public static final Creator CREATOR = new Creator(null);
    private O2OMerchantInfo merchantInfo;
    private O2OTradeInfo tradeInfo;

    /**
     * Reads in the same order writeToParcel writes, merchant first and trade second. Each read
     * uses its own class's loader, and a null result makes the checks in the two-argument
     * constructor throw.
     */
    public NewTaipeiO2O(Parcel parcel) {
        this((O2OMerchantInfo)parcel.readParcelable(O2OMerchantInfo.class.getClassLoader()), (O2OTradeInfo)parcel.readParcelable(O2OTradeInfo.class.getClassLoader()));
    }

    public NewTaipeiO2O(O2OMerchantInfo o2OMerchantInfo, O2OTradeInfo o2OTradeInfo) {
        Intrinsics.checkParameterIsNotNull(o2OMerchantInfo, "o2OMerchantInfo");
        Intrinsics.checkParameterIsNotNull(o2OTradeInfo, "o2OTradeInfo");
        this.merchantInfo = o2OMerchantInfo;
        this.tradeInfo = o2OTradeInfo;
    }

    public final O2OMerchantInfo getMerchantInfo() {
        return this.merchantInfo;
    }

    public final O2OTradeInfo getTradeInfo() {
        return this.tradeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        notEqual : {
            checkFields : {
                // The same reference returns true at once. Any other object that is not a
                // NewTaipeiO2O, null included, breaks out to the false at the end.
                if (this != object) {
                    if (object instanceof NewTaipeiO2O) break checkFields;
                    break notEqual;
                }
                return true;
            }
            object = (NewTaipeiO2O)object;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so the result depends on the part classes' own equals.
            if (Intrinsics.areEqual(this.merchantInfo, ((NewTaipeiO2O)object).merchantInfo) && Intrinsics.areEqual((Object)this.tradeInfo, ((NewTaipeiO2O)object).tradeInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        O2OMerchantInfo info = this.merchantInfo;
        int defaultHash = 0;
        int result = info != null ? info.hashCode() : 0;
        // Uses the usual 31-multiplier mix. With a merchant hash of 2 and a trade hash of 5, the
        // result is 2 * 31 + 5 = 67, and int overflow simply wraps.
        result *= 31;
        Object object = this.tradeInfo;
        int tradeInfoHash = defaultHash;
        if (object != null) {
            tradeInfoHash = object.hashCode();
        }
        return result + tradeInfoHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NewTaipeiO2O(o2OMerchantInfo=");
        stringBuilder.append(this.merchantInfo);
        stringBuilder.append(", o2OTradeInfo=");
        stringBuilder.append(this.tradeInfo);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The order must match the reads in the Parcel constructor. writeParcelable records each
        // part's class and then calls that part's writeToParcel with the same flags.
        parcel.writeParcelable((Parcelable)this.merchantInfo, flags);
        parcel.writeParcelable((Parcelable)this.tradeInfo, flags);
    }

    public static final class Creator
    implements Parcelable.Creator {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public NewTaipeiO2O createInstance(Parcel object) {
            // Throws on a null parcel before delegating; createFromParcel forwards here.
            Intrinsics.checkParameterIsNotNull((Parcel)object, "parcel");
            NewTaipeiO2O instance = new NewTaipeiO2O((Parcel)object);
            return instance;
        }

        public NewTaipeiO2O[] createArray(int size) {
            // Returns an array of the requested size filled with nulls, as
            // Parcelable.Creator.newArray requires.
            return new NewTaipeiO2O[size];
        }

        @Override
        public Object createFromParcel(Parcel object) {
            return this.createInstance((Parcel)object);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    }
}
