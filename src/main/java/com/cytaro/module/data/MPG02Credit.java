/*
 * Holds one card record parsed from JSON. Gson maps keys such as CardHash and CardLastNo onto the
 * seven final string fields through @SerializedName. Five getters turn a null field into an empty
 * string; expirDate and status have no getter. equals and hashCode compare all seven fields,
 * treating two nulls as equal. The parcel methods write and read the seven strings in declaration
 * order.
 */
package com.cytaro.module.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MPG02Credit implements Parcelable {

    /**
     * The JSON key comes from the annotation value, so renaming a Java field leaves parsing
     * unchanged, but editing the annotation does not.
     */
    @SerializedName("CardHash")
    private final String hash;
    @SerializedName("CardType")
    private final String type;
    @SerializedName("CardLastNo")
    private final String lastNo;
    @SerializedName("CardBankCode")
    private final String bankCode;
    @SerializedName("CardBankName")
    private final String bankName;
    @SerializedName("CardExpirDate")
    private final String expirDate;
    @SerializedName("CardStatus")
    private final String status;

    /**
     * Reads the field once into a local and returns "" for null, so this getter and the other four
     * never hand callers null.
     */
    public final String getHash() {
        String hash = this.hash;
        return hash == null ? "" : hash;
    }

    public final String getType() {
        String type = this.type;
        return type == null ? "" : type;
    }

    public final String getLastNo() {
        String lastNo = this.lastNo;
        return lastNo == null ? "" : lastNo;
    }

    public final String getBankCode() {
        String bankCode = this.bankCode;
        return bankCode == null ? "" : bankCode;
    }

    public final String getBankName() {
        String bankName = this.bankName;
        return bankName == null ? "" : bankName;
    }

    /**
     * The fields are final and set only here, so an instance cannot change after it is built.
     */
    public MPG02Credit(String hash, String type, String lastNo, String bankCode, String bankName, String expirDate, String status) {
        super();
        this.hash = hash;
        this.type = type;
        this.lastNo = lastNo;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.expirDate = expirDate;
        this.status = status;
    }

    public String toString() {
        return "MPG02Credit(_hash=" + hash + ", _type=" + type + ", _lastNo=" + lastNo + ", _bankCode=" + bankCode + ", _bankName=" + bankName + ", _expirDatetime=" + expirDate + ", _status=" + status + ')';
    }

    /**
     * Combines the seven field hashes left to right as result*31 + next, using 0 for null.
     * Example: if only status is set, to "A", the result is 65; if only expirDate is "A", it is
     * 65*31 = 2015.
     */
    public int hashCode() {
        byte none = 0;
        String field = hash;
        int hashPart;
        if (field != null) {
            hashPart = field.hashCode();
        } else {
            hashPart = 0;
        }

        field = type;
        int typePart;
        if (field != null) {
            typePart = field.hashCode();
        } else {
            typePart = 0;
        }

        field = lastNo;
        int lastNoPart;
        if (field != null) {
            lastNoPart = field.hashCode();
        } else {
            lastNoPart = 0;
        }

        field = bankCode;
        int bankCodePart;
        if (field != null) {
            bankCodePart = field.hashCode();
        } else {
            bankCodePart = 0;
        }

        field = bankName;
        int bankNamePart;
        if (field != null) {
            bankNamePart = field.hashCode();
        } else {
            bankNamePart = 0;
        }

        field = expirDate;
        int expirDatePart;
        if (field != null) {
            expirDatePart = field.hashCode();
        } else {
            expirDatePart = 0;
        }

        field = status;
        int statusPart = none;
        if (field != null) {
            statusPart = field.hashCode();
        }

        return (((((hashPart * 31 + typePart) * 31 + lastNoPart) * 31 + bankCodePart) * 31 + bankNamePart) * 31 + expirDatePart) * 31 + statusPart;
    }

    /**
     * The same reference gives true, and null or a non-MPG02Credit gives false. Otherwise all
     * seven fields must match, with two nulls counting as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MPG02Credit) {
                MPG02Credit credit = (MPG02Credit) other;
                if (Intrinsics.areEqual(hash, credit.hash) && Intrinsics.areEqual(type, credit.type) && Intrinsics.areEqual(lastNo, credit.lastNo) && Intrinsics.areEqual(bankCode, credit.bankCode) && Intrinsics.areEqual(bankName, credit.bankName) && Intrinsics.areEqual(expirDate, credit.expirDate) && Intrinsics.areEqual(status, credit.status)) {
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
     * The order must match the Parcel constructor, which reads seven strings in this same
     * sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hash);
        dest.writeString(type);
        dest.writeString(lastNo);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(expirDate);
        dest.writeString(status);
    }

    public static final Companion Companion = new Companion();

    public static final Creator<MPG02Credit> CREATOR = new Creator<MPG02Credit>() {
        @Override
        public MPG02Credit createFromParcel(Parcel source) {
            return new MPG02Credit(source);
        }

        @Override
        public MPG02Credit[] newArray(int size) {
            return new MPG02Credit[size];
        }
    };

    /**
     * Arguments are evaluated left to right, so the reads land in hash, type, lastNo, bankCode,
     * bankName, expirDate and status, in that order.
     */
    public MPG02Credit(Parcel source) {
        this(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
