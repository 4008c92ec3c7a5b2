/*
 * Holds a merchant QR code string and its status string together with an O2OMerchantInfo and an
 * O2OTradeInfo, as an immutable value that Android can move through a Parcel. The four-argument
 * constructor throws if any argument is null. writeToParcel emits the two strings and then the two
 * nested parcelables, and the Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. equals and hashCode both cover all four fields, so they stay consistent with
 * each other.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class O2OMerchant
implements Parcelable {
    /**
     * Android locates this static field by name when unparcelling; the null argument only
     * satisfies the marker parameter of the public Creator constructor.
     */
    public static final Creator CREATOR = new Creator(null);
    private final String merQRCode;
    private final String merQRCodeStatus;
    private final O2OMerchantInfo merchantInfo;
    private final O2OTradeInfo tradeInfo;

    public O2OMerchant(Parcel parcel) {
        // The argument order must mirror writeToParcel: code string, status string, merchant info,
        // then trade info. Inserting a field in one place but not the other would shift every
        // later read.
        this(parcel.readString(), parcel.readString(), (O2OMerchantInfo)parcel.readParcelable(O2OMerchantInfo.class.getClassLoader()), (O2OTradeInfo)parcel.readParcelable(O2OTradeInfo.class.getClassLoader()));
    }

    public O2OMerchant(String merQRCode, String merQRCodeStatus, O2OMerchantInfo o2OMerchantInfo, O2OTradeInfo o2OTradeInfo) {
        // Each check throws naming the parameter, so a parcel that yields a null string fails here
        // rather than leaving a null field.
        Intrinsics.checkParameterIsNotNull(merQRCode, "merQRCode");
        Intrinsics.checkParameterIsNotNull(merQRCodeStatus, "merQRCodeStatus");
        Intrinsics.checkParameterIsNotNull(o2OMerchantInfo, "o2OMerchantInfo");
        Intrinsics.checkParameterIsNotNull(o2OTradeInfo, "o2OTradeInfo");
        this.merQRCode = merQRCode;
        this.merQRCodeStatus = merQRCodeStatus;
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
                // The same reference is equal at once. A non-O2OMerchant, null included, jumps to
                // the false at the end. Otherwise all four fields are compared.
                if (this != object) {
                    if (object instanceof O2OMerchant) break checkFields;
                    break notEqual;
                }
                return true;
            }
            object = (O2OMerchant)object;
            // Intrinsics.areEqual is null-tolerant, so two null fields compare equal. The checks
            // short-circuit at the first mismatch in field order.
            if (Intrinsics.areEqual((Object)this.merQRCode, (Object)((O2OMerchant)object).merQRCode) && Intrinsics.areEqual((Object)this.merQRCodeStatus, (Object)((O2OMerchant)object).merQRCodeStatus) && Intrinsics.areEqual((Object)this.merchantInfo, (Object)((O2OMerchant)object).merchantInfo) && Intrinsics.areEqual((Object)this.tradeInfo, (Object)((O2OMerchant)object).tradeInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String value = this.merQRCode;
        int defaultHash = 0;
        int merQRCodeHash = value != null ? value.hashCode() : 0;
        value = this.merQRCodeStatus;
        int merQRCodeStatusHash = value != null ? value.hashCode() : 0;
        Object object = this.merchantInfo;
        int merchantInfoHash = object != null ? object.hashCode() : 0;
        object = this.tradeInfo;
        int tradeInfoHash = defaultHash;
        if (object != null) {
            tradeInfoHash = object.hashCode();
        }
        // This is Horner's form of a base-31 polynomial over the four field hashes, with nulls
        // counted as 0. If only merQRCode hashes to 1 and the rest to 0, the result is 1 * 31 * 31
        // * 31 = 29791.
        return ((merQRCodeHash * 31 + merQRCodeStatusHash) * 31 + merchantInfoHash) * 31 + tradeInfoHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The output labels follow the constructor parameter names, so the two nested parts appear
        // as o2OMerchantInfo and o2OTradeInfo.
        stringBuilder.append("O2OMerchant(merQRCode=");
        stringBuilder.append(this.merQRCode);
        stringBuilder.append(", merQRCodeStatus=");
        stringBuilder.append(this.merQRCodeStatus);
        stringBuilder.append(", o2OMerchantInfo=");
        stringBuilder.append(this.merchantInfo);
        stringBuilder.append(", o2OTradeInfo=");
        stringBuilder.append(this.tradeInfo);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The two strings go first, then the nested parcelables with the caller's flags passed
        // through. This sequence is the wire format the Parcel constructor expects.
        parcel.writeString(this.merQRCode);
        parcel.writeString(this.merQRCodeStatus);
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

        public O2OMerchant createInstance(Parcel object) {
            // Throws on a null parcel before handing it to the Parcel constructor;
            // createFromParcel delegates here.
            Intrinsics.checkParameterIsNotNull((Parcel)object, "parcel");
            O2OMerchant instance = new O2OMerchant((Parcel)object);
            return instance;
        }

        public O2OMerchant[] createArray(int size) {
            // Returns an array of the given size filled with nulls, used by Parcel when reading
            // arrays of this type.
            return new O2OMerchant[size];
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
