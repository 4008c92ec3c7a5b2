/*
 * Carries nine string fields describing a merchant and its member account as a Parcelable value.
 * Only merName has a getter, and the other fields are reachable only through equals, hashCode,
 * toString and the parcel format. The nine-argument constructor throws on any null argument.
 * writeToParcel emits the nine strings in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back positionally in the same order.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class O2OMerchantInfo
implements Parcelable {
    /**
     * Android reflects on this static field by name to rebuild O2OMerchantInfo objects; the null
     * only fills the marker parameter.
     */
    public static final Creator CREATOR = new Creator(null);
    /**
     * The fields are declared in the same order as the constructor parameters and the parcel
     * layout; equals and hashCode also walk them in this order.
     */
    private String merId;
    private String merStatus;
    private String merName;
    private String merEName;
    private String merMemId;
    private String merMemName;
    private String merMemEName;
    private String merExportDay;
    private String memAccCode;

    public O2OMerchantInfo(Parcel parcel) {
        // The nine reads are purely positional. The n-th readString feeds the n-th constructor
        // parameter, so this list and writeToParcel must change together.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    public O2OMerchantInfo(String merID, String merStatus, String merName, String merEName, String merMemID, String merMemName, String merMemEName, String merExportDay, String memAccCode) {
        // Each check throws with the quoted parameter name. The messages use merID and merMemID,
        // while the fields are spelled merId and merMemId.
        Intrinsics.checkParameterIsNotNull(merID, "merID");
        Intrinsics.checkParameterIsNotNull(merStatus, "merStatus");
        Intrinsics.checkParameterIsNotNull(merName, "merName");
        Intrinsics.checkParameterIsNotNull(merEName, "merEName");
        Intrinsics.checkParameterIsNotNull(merMemID, "merMemID");
        Intrinsics.checkParameterIsNotNull(merMemName, "merMemName");
        Intrinsics.checkParameterIsNotNull(merMemEName, "merMemEName");
        Intrinsics.checkParameterIsNotNull(merExportDay, "merExportDay");
        Intrinsics.checkParameterIsNotNull(memAccCode, "memAccCode");
        this.merId = merID;
        this.merStatus = merStatus;
        this.merName = merName;
        this.merEName = merEName;
        this.merMemId = merMemID;
        this.merMemName = merMemName;
        this.merMemEName = merMemEName;
        this.merExportDay = merExportDay;
        this.memAccCode = memAccCode;
    }

    /**
     * This is the only accessor, so callers outside this class can read no other merchant field
     * directly.
     */
    public final String getMerName() {
        return this.merName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        notEqual : {
            checkFields : {
                // The same reference returns true. A non-O2OMerchantInfo, null included, falls
                // through to false. An instance of this class goes on to the nine-field
                // comparison.
                if (this != object) {
                    if (object instanceof O2OMerchantInfo) break checkFields;
                    break notEqual;
                }
                return true;
            }
            object = (O2OMerchantInfo)object;
            // The comparison goes field by field in declaration order and stops at the first
            // difference; Intrinsics.areEqual counts two nulls as equal.
            if (Intrinsics.areEqual((Object)this.merId, (Object)((O2OMerchantInfo)object).merId) && Intrinsics.areEqual((Object)this.merStatus, (Object)((O2OMerchantInfo)object).merStatus) && Intrinsics.areEqual((Object)this.merName, (Object)((O2OMerchantInfo)object).merName) && Intrinsics.areEqual((Object)this.merEName, (Object)((O2OMerchantInfo)object).merEName) && Intrinsics.areEqual((Object)this.merMemId, (Object)((O2OMerchantInfo)object).merMemId) && Intrinsics.areEqual((Object)this.merMemName, (Object)((O2OMerchantInfo)object).merMemName) && Intrinsics.areEqual((Object)this.merMemEName, (Object)((O2OMerchantInfo)object).merMemEName) && Intrinsics.areEqual((Object)this.merExportDay, (Object)((O2OMerchantInfo)object).merExportDay) && Intrinsics.areEqual((Object)this.memAccCode, (Object)((O2OMerchantInfo)object).memAccCode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String value = this.merId;
        int defaultHash = 0;
        // A null field contributes 0, matching the way Intrinsics.areEqual treats nulls in equals.
        int merIdHash = value != null ? value.hashCode() : 0;
        value = this.merStatus;
        int merStatusHash = value != null ? value.hashCode() : 0;
        value = this.merName;
        int merNameHash = value != null ? value.hashCode() : 0;
        value = this.merEName;
        int merENameHash = value != null ? value.hashCode() : 0;
        value = this.merMemId;
        int merMemIdHash = value != null ? value.hashCode() : 0;
        value = this.merMemName;
        int merMemNameHash = value != null ? value.hashCode() : 0;
        value = this.merMemEName;
        int merMemENameHash = value != null ? value.hashCode() : 0;
        value = this.merExportDay;
        int merExportDayHash = value != null ? value.hashCode() : 0;
        value = this.memAccCode;
        int memAccCodeHash = defaultHash;
        if (value != null) {
            memAccCodeHash = value.hashCode();
        }
        // Horner's form of a base-31 polynomial over the nine field hashes. If only merId hashes
        // to 1, the result is 31 to the eighth power, 852891037. If only memAccCode hashes to 7,
        // the result is 7. Larger hashes wrap on int overflow.
        return (((((((merIdHash * 31 + merStatusHash) * 31 + merNameHash) * 31 + merENameHash) * 31 + merMemIdHash) * 31 + merMemNameHash) * 31 + merMemENameHash) * 31 + merExportDayHash) * 31 + memAccCodeHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The labels use the constructor parameter spellings merID and merMemID rather than the
        // field names, so anything parsing this text sees those keys.
        stringBuilder.append("O2OMerchantInfo(merID=");
        stringBuilder.append(this.merId);
        stringBuilder.append(", merStatus=");
        stringBuilder.append(this.merStatus);
        stringBuilder.append(", merName=");
        stringBuilder.append(this.merName);
        stringBuilder.append(", merEName=");
        stringBuilder.append(this.merEName);
        stringBuilder.append(", merMemID=");
        stringBuilder.append(this.merMemId);
        stringBuilder.append(", merMemName=");
        stringBuilder.append(this.merMemName);
        stringBuilder.append(", merMemEName=");
        stringBuilder.append(this.merMemEName);
        stringBuilder.append(", merExportDay=");
        stringBuilder.append(this.merExportDay);
        stringBuilder.append(", memAccCode=");
        stringBuilder.append(this.memAccCode);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The strings are written in declaration order. This is the exact sequence the Parcel
        // constructor reads, so adding a field means appending it in both places.
        parcel.writeString(this.merId);
        parcel.writeString(this.merStatus);
        parcel.writeString(this.merName);
        parcel.writeString(this.merEName);
        parcel.writeString(this.merMemId);
        parcel.writeString(this.merMemName);
        parcel.writeString(this.merMemEName);
        parcel.writeString(this.merExportDay);
        parcel.writeString(this.memAccCode);
    }

    public static final class Creator
    implements Parcelable.Creator {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public O2OMerchantInfo createInstance(Parcel object) {
            // Throws on a null parcel before building an instance through the Parcel constructor;
            // createFromParcel forwards to this method.
            Intrinsics.checkParameterIsNotNull((Parcel)object, "parcel");
            O2OMerchantInfo instance = new O2OMerchantInfo((Parcel)object);
            return instance;
        }

        public O2OMerchantInfo[] createArray(int size) {
            // Gives Parcel a correctly typed array of nulls with the requested length.
            return new O2OMerchantInfo[size];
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
