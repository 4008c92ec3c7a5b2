/*
 * Describes one payment entry, built either from JSON (through the annotated keys and their
 * alternates) or from a Parcel. The key, index, paymentWay and paymentWayEnglish fields are
 * mutable and must never be null. The annotated fields are final and nullable, with getters
 * returning an empty string. balance and type are plain ints with setters. The mask constructor
 * fills in defaults for the parameters whose bits are set. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.cytaro.module.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class O2O01Detail implements Parcelable {

    /**
     * Holds nothing; its only use is the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Android uses this static CREATOR to rebuild instances; createFromParcel hands the Parcel to
     * the Parcel constructor.
     */
    public static final Creator<O2O01Detail> CREATOR = new Creator<O2O01Detail>() {

        public O2O01Detail createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new O2O01Detail(source);
        }

        public O2O01Detail[] newArray(int size) {
            return new O2O01Detail[size];
        }
    };
    /**
     * These four fields are not annotated, so Gson matches them by field name; the constructor and
     * the setters reject null for each of them.
     */
    private String key;
    private String index;
    private String paymentWay;
    private String paymentWayEnglish;
    /**
     * Gson reads CardBankCode, or AccLinkBank when that key is present instead, into this same
     * field; the next two fields share their keys the same way.
     */
    @SerializedName(value = "CardBankCode", alternate = "AccLinkBank")
    private final String enName;
    @SerializedName(value = "CardBankName", alternate = "AccLinkType")
    private final String name;
    @SerializedName(value = "CardLastNo", alternate = "AccLinkNo")
    private final String value;
    @SerializedName("CardBrand")
    private final String bankType;
    @SerializedName("CardExpirDate")
    private final String expirDate;
    /**
     * balance and type are primitive ints and cannot be null; their constructor defaults are -1
     * and 0.
     */
    private int balance;
    private int type;
    @SerializedName("CardStatus")
    private final Integer status;

    /**
     * Passes mask 4095 (twelve one-bits, 1 through 2048), so all twelve parameters take their
     * defaults and the null arguments are never used. When Gson builds an object through this
     * constructor, these defaults remain for any keys absent from the JSON.
     */
    public O2O01Detail() {
        this(null, null, null, null, null, null, null, null, null, null, 0, 0, 4095, null);
    }

    /**
     * Throws on a null key, index, paymentWay or paymentWayEnglish before assigning anything; the
     * other fields are stored as given.
     */
    public O2O01Detail(String key, String index, String paymentWay, String paymentWayEnglish, String _enName, String _name, String _value, String _bankType,
                       String _expirDate, Integer _status, int balance, int type) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(index, "index");
        Intrinsics.checkParameterIsNotNull(paymentWay, "paymentWay");
        Intrinsics.checkParameterIsNotNull(paymentWayEnglish, "paymentWayEnglish");
        this.key = key;
        this.index = index;
        this.paymentWay = paymentWay;
        this.paymentWayEnglish = paymentWayEnglish;
        enName = _enName;
        name = _name;
        value = _value;
        bankType = _bankType;
        expirDate = _expirDate;
        status = _status;
        this.balance = balance;
        this.type = type;
    }

    /**
     * Each bit of i3 swaps one argument for its default: 1 gives key "A", 2 gives index "1", 4
     * gives paymentWay a fixed label, 8 gives paymentWayEnglish "P2GEacc", 16 through 256 give the
     * five annotated strings "", 512 gives status -1, 1024 gives balance -1 and 2048 gives type 0.
     * For example, i3 = 5 (1+4) replaces only key and paymentWay.
     */
    public O2O01Detail(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, Integer num, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this((i3 & 1) != 0 ? "A" : str, (i3 & 2) != 0 ? "1" : str2, (i3 & 4) != 0 ? "Acme電子錢包" : str3, (i3 & 8) != 0 ? "P2GEacc" : str4, (i3 & 16) != 0 ? "" : str5, (i3 & 32) != 0 ? "" : str6, (i3 & 64) != 0 ? "" : str7, (i3 & 128) != 0 ? "" : str8, (i3 & 256) != 0 ? "" : str9, (i3 & 512) != 0 ? Integer.valueOf(-1) : num, (i3 & 1024) != 0 ? -1 : i, (i3 & 2048) != 0 ? 0 : i2);
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        key = str;
    }

    public final String getIndex() {
        return index;
    }

    public final void setIndex(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        index = str;
    }

    public final String getPaymentWay() {
        return paymentWay;
    }

    public final void setPaymentWay(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        paymentWay = str;
    }

    public final void setPaymentWayEnglish(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        paymentWayEnglish = str;
    }

    public final String getEnName() {
        String str = enName;
        return str != null ? str : "";
    }

    public final String getName() {
        String str = name;
        return str != null ? str : "";
    }

    public final String getValue() {
        String str = value;
        return str != null ? str : "";
    }

    public final int getBalance() {
        return balance;
    }

    public final void setBalance(int balance) {
        this.balance = balance;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Folds the ten object fields with multiplier 31 (a null adds 0), then adds balance and type
     * directly as ints; it covers the same fields as equals.
     */
    public int hashCode() {
        String str = key;
        int hashCode = ((str != null ? str.hashCode() : 0) * 31);
        String str2 = index;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = paymentWay;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = paymentWayEnglish;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = enName;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = name;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = value;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = bankType;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = expirDate;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = status;
        return ((((hashCode + (num != null ? num.hashCode() : 0)) * 31) + balance) * 31) + type;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof O2O01Detail) {
                O2O01Detail o2O01Detail = (O2O01Detail) obj;
                if (Intrinsics.areEqual(key, o2O01Detail.key) && Intrinsics.areEqual(index, o2O01Detail.index) && Intrinsics.areEqual(paymentWay, o2O01Detail.paymentWay) && Intrinsics.areEqual(paymentWayEnglish, o2O01Detail.paymentWayEnglish) && Intrinsics.areEqual(enName, o2O01Detail.enName) && Intrinsics.areEqual(name, o2O01Detail.name) && Intrinsics.areEqual(value, o2O01Detail.value) && Intrinsics.areEqual(bankType, o2O01Detail.bankType) && Intrinsics.areEqual(expirDate, o2O01Detail.expirDate) && Intrinsics.areEqual(status, o2O01Detail.status) && balance == o2O01Detail.balance && type == o2O01Detail.type) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine strings, then status through writeValue so that null survives, then the two
     * ints; the Parcel constructor reads them in this exact order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeString(key);
        dest.writeString(index);
        dest.writeString(paymentWay);
        dest.writeString(paymentWayEnglish);
        dest.writeString(enName);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(bankType);
        dest.writeString(expirDate);
        dest.writeValue(status);
        dest.writeInt(balance);
        dest.writeInt(type);
    }

    public String toString() {
        return "O2O01Detail(key=" + key + ", index=" + index + ", paymentWay=" + paymentWay + ", paymentWayEnglish=" + paymentWayEnglish +
                ", _enName=" + enName + ", _name=" + name + ", _value=" + value + ", _bankType=" + bankType + ", _expirDate=" + expirDate +
                ", _status=" + status + ", balance=" + balance + ", type=" + type + ")";
    }

    /**
     * Reads the four required strings through readNonNull, which throws if any comes back null,
     * then five nullable strings, the status Integer and the two ints. Arguments are evaluated
     * left to right, and checkSource checks the Parcel before the first read.
     */
    public O2O01Detail(Parcel source) {
        this(O2O01Detail.readNonNull(checkSource(source)), O2O01Detail.readNonNull(source), O2O01Detail.readNonNull(source), O2O01Detail.readNonNull(source),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), (Integer) source.readValue(Integer.TYPE.getClassLoader()), source.readInt(), source.readInt());
    }

    private static Parcel checkSource(Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return source;
    }

    /**
     * Throws if the next parcel string is null; for the four required fields writeToParcel writes
     * non-null values, because the constructor and setters reject null.
     */
    private static String readNonNull(Parcel source) {
        String readString = source.readString();
        Intrinsics.checkExpressionValueIsNotNull((Object) readString, "source.readString()");
        return readString;
    }
}
