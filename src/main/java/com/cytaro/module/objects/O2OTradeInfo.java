/*
 * Holds twelve string fields of a payment trade, such as the trade number, amount and payment
 * time, as a Parcelable value. The twelve-argument constructor throws on any null argument. The
 * masked constructor substitutes empty strings for chosen arguments, and the no-argument
 * constructor uses it to make every field empty. writeToParcel and the Parcel constructor, reached
 * through CREATOR, share a fixed positional order of twelve strings. equals and hashCode cover all
 * twelve fields, while only three fields have getters.
 */
package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class O2OTradeInfo
implements Parcelable {
    /**
     * Android finds this static field by name to unparcel O2OTradeInfo values; the null argument
     * only fills the marker parameter.
     */
    public static final Creator CREATOR = new Creator(null);
    private String merId;
    private String tradeNo;
    private String orderAmt;
    private String paymentType;
    private String paymentTypeName;
    private String accLinkBank;
    private String accLinkBankName;
    private String paymentTime;
    private String orderNo;
    private String ptoken;
    private String langType;
    private String orderDesc;

    public O2OTradeInfo() {
        // The mask 4095 is binary 111111111111, with all twelve low bits set, so every null passed
        // here is replaced by an empty string and the null checks pass.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public O2OTradeInfo(Parcel parcel) {
        // The twelve reads are positional and must line up with the order in writeToParcel. A null
        // read fails the checks in the twelve-argument constructor.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    public O2OTradeInfo(String merID, String tradeNo, String orderAmt, String paymentType, String paymentTypeName, String accLinkBank, String accLinkBankName, String paymentTime, String orderNo, String ptoken, String langType, String orderDesc) {
        // Any null argument throws with the quoted name. The messages use merID and Ptoken, while
        // the fields are merId and ptoken.
        Intrinsics.checkParameterIsNotNull(merID, "merID");
        Intrinsics.checkParameterIsNotNull(tradeNo, "tradeNo");
        Intrinsics.checkParameterIsNotNull(orderAmt, "orderAmt");
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        Intrinsics.checkParameterIsNotNull(paymentTypeName, "paymentTypeName");
        Intrinsics.checkParameterIsNotNull(accLinkBank, "accLinkBank");
        Intrinsics.checkParameterIsNotNull(accLinkBankName, "accLinkBankName");
        Intrinsics.checkParameterIsNotNull(paymentTime, "paymentTime");
        Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
        Intrinsics.checkParameterIsNotNull(ptoken, "Ptoken");
        Intrinsics.checkParameterIsNotNull(langType, "langType");
        Intrinsics.checkParameterIsNotNull(orderDesc, "orderDesc");
        this.merId = merID;
        this.tradeNo = tradeNo;
        this.orderAmt = orderAmt;
        this.paymentType = paymentType;
        this.paymentTypeName = paymentTypeName;
        this.accLinkBank = accLinkBank;
        this.accLinkBankName = accLinkBankName;
        this.paymentTime = paymentTime;
        this.orderNo = orderNo;
        this.ptoken = ptoken;
        this.langType = langType;
        this.orderDesc = orderDesc;
    }

    // Every argument whose bit is set in mask is replaced by an empty string.
    public O2OTradeInfo(String merID, String tradeNo, String orderAmt, String paymentType, String paymentTypeName, String accLinkBank, String accLinkBankName, String paymentTime, String orderNo, String ptoken, String langType, String orderDesc, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit k of mask, counting from 0, controls the (k+1)-th parameter. For example, mask 5 (1
        // | 4) blanks merID and orderAmt and passes the other ten through, and mask 0 changes
        // nothing.
        this((mask & 1) != 0 ? "" : merID, (mask & 2) != 0 ? "" : tradeNo, (mask & 4) != 0 ? "" : orderAmt, (mask & 8) != 0 ? "" : paymentType,
                (mask & 16) != 0 ? "" : paymentTypeName, (mask & 32) != 0 ? "" : accLinkBank, (mask & 64) != 0 ? "" : accLinkBankName,
                (mask & 128) != 0 ? "" : paymentTime, (mask & 256) != 0 ? "" : orderNo, (mask & 512) != 0 ? "" : ptoken,
                (mask & 1024) != 0 ? "" : langType, (mask & 2048) != 0 ? "" : orderDesc);
    }

    /**
     * The three getters expose tradeNo, orderAmt and paymentTime as the raw strings. No parsing of
     * the amount or time happens in this class.
     */
    public final String getTradeNo() {
        return this.tradeNo;
    }

    public final String getOrderAmt() {
        return this.orderAmt;
    }

    public final String getPaymentTime() {
        return this.paymentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        notEqual : {
            checkFields : {
                // The same reference returns true. A non-O2OTradeInfo, null included, jumps to the
                // final false. Otherwise all twelve fields are compared.
                if (this != object) {
                    if (object instanceof O2OTradeInfo) break checkFields;
                    break notEqual;
                }
                return true;
            }
            object = (O2OTradeInfo)object;
            // The fields are compared in declaration order with null-tolerant Intrinsics.areEqual,
            // stopping at the first mismatch.
            if (Intrinsics.areEqual((Object)this.merId, (Object)((O2OTradeInfo)object).merId) && Intrinsics.areEqual((Object)this.tradeNo, (Object)((O2OTradeInfo)object).tradeNo) && Intrinsics.areEqual((Object)this.orderAmt, (Object)((O2OTradeInfo)object).orderAmt) && Intrinsics.areEqual((Object)this.paymentType, (Object)((O2OTradeInfo)object).paymentType) && Intrinsics.areEqual((Object)this.paymentTypeName, (Object)((O2OTradeInfo)object).paymentTypeName) && Intrinsics.areEqual((Object)this.accLinkBank, (Object)((O2OTradeInfo)object).accLinkBank) && Intrinsics.areEqual((Object)this.accLinkBankName, (Object)((O2OTradeInfo)object).accLinkBankName) && Intrinsics.areEqual((Object)this.paymentTime, (Object)((O2OTradeInfo)object).paymentTime) && Intrinsics.areEqual((Object)this.orderNo, (Object)((O2OTradeInfo)object).orderNo) && Intrinsics.areEqual((Object)this.ptoken, (Object)((O2OTradeInfo)object).ptoken) && Intrinsics.areEqual((Object)this.langType, (Object)((O2OTradeInfo)object).langType) && Intrinsics.areEqual((Object)this.orderDesc, (Object)((O2OTradeInfo)object).orderDesc)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String value = this.merId;
        int defaultHash = 0;
        // A null field would hash as 0, the same convention Intrinsics.areEqual follows for nulls.
        int merIdHash = value != null ? value.hashCode() : 0;
        value = this.tradeNo;
        int tradeNoHash = value != null ? value.hashCode() : 0;
        value = this.orderAmt;
        int orderAmtHash = value != null ? value.hashCode() : 0;
        value = this.paymentType;
        int paymentTypeHash = value != null ? value.hashCode() : 0;
        value = this.paymentTypeName;
        int paymentTypeNameHash = value != null ? value.hashCode() : 0;
        value = this.accLinkBank;
        int accLinkBankHash = value != null ? value.hashCode() : 0;
        value = this.accLinkBankName;
        int accLinkBankNameHash = value != null ? value.hashCode() : 0;
        value = this.paymentTime;
        int paymentTimeHash = value != null ? value.hashCode() : 0;
        value = this.orderNo;
        int orderNoHash = value != null ? value.hashCode() : 0;
        value = this.ptoken;
        int ptokenHash = value != null ? value.hashCode() : 0;
        value = this.langType;
        int langTypeHash = value != null ? value.hashCode() : 0;
        value = this.orderDesc;
        int orderDescHash = defaultHash;
        if (value != null) {
            orderDescHash = value.hashCode();
        }
        // Horner's form of a base-31 polynomial over the twelve field hashes. If langType hashes
        // to 2, orderDesc to 3 and every other field to 0, the result is 2 * 31 + 3 = 65. Higher
        // powers of 31 soon overflow int and wrap.
        return ((((((((((merIdHash * 31 + tradeNoHash) * 31 + orderAmtHash) * 31 + paymentTypeHash) * 31 + paymentTypeNameHash) * 31 + accLinkBankHash) * 31 + accLinkBankNameHash) * 31 + paymentTimeHash) * 31 + orderNoHash) * 31 + ptokenHash) * 31 + langTypeHash) * 31 + orderDescHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The labels take the constructor parameter spellings, so the text shows merID and Ptoken
        // rather than the field names.
        stringBuilder.append("O2OTradeInfo(merID=");
        stringBuilder.append(this.merId);
        stringBuilder.append(", tradeNo=");
        stringBuilder.append(this.tradeNo);
        stringBuilder.append(", orderAmt=");
        stringBuilder.append(this.orderAmt);
        stringBuilder.append(", paymentType=");
        stringBuilder.append(this.paymentType);
        stringBuilder.append(", paymentTypeName=");
        stringBuilder.append(this.paymentTypeName);
        stringBuilder.append(", accLinkBank=");
        stringBuilder.append(this.accLinkBank);
        stringBuilder.append(", accLinkBankName=");
        stringBuilder.append(this.accLinkBankName);
        stringBuilder.append(", paymentTime=");
        stringBuilder.append(this.paymentTime);
        stringBuilder.append(", orderNo=");
        stringBuilder.append(this.orderNo);
        stringBuilder.append(", Ptoken=");
        stringBuilder.append(this.ptoken);
        stringBuilder.append(", langType=");
        stringBuilder.append(this.langType);
        stringBuilder.append(", orderDesc=");
        stringBuilder.append(this.orderDesc);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The writes follow declaration order, merId through orderDesc. The Parcel constructor
        // depends on this exact sequence, so a new field must be appended here and there together.
        parcel.writeString(this.merId);
        parcel.writeString(this.tradeNo);
        parcel.writeString(this.orderAmt);
        parcel.writeString(this.paymentType);
        parcel.writeString(this.paymentTypeName);
        parcel.writeString(this.accLinkBank);
        parcel.writeString(this.accLinkBankName);
        parcel.writeString(this.paymentTime);
        parcel.writeString(this.orderNo);
        parcel.writeString(this.ptoken);
        parcel.writeString(this.langType);
        parcel.writeString(this.orderDesc);
    }

    public static final class Creator
    implements Parcelable.Creator {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public O2OTradeInfo createInstance(Parcel object) {
            // Throws on a null parcel, then builds the instance through the Parcel constructor;
            // createFromParcel delegates here.
            Intrinsics.checkParameterIsNotNull((Parcel)object, "parcel");
            O2OTradeInfo instance = new O2OTradeInfo((Parcel)object);
            return instance;
        }

        public O2OTradeInfo[] createArray(int size) {
            // Returns a null-filled array of the requested length for Parcel's array reading.
            return new O2OTradeInfo[size];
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
