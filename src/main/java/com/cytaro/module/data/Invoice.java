/*
 * Holds one invoice record in thirteen string fields (item, trade number, store, two timestamps,
 * amount, love code and five buyer contact fields) and two int codes. tradeNo, storeName,
 * storeDatetime and createDatetime have only getters, so they keep their constructor values. Every
 * other field can be changed through a setter. equals and hashCode cover all fifteen fields with
 * null-tolerant comparison, so two instances with the same contents count as the same key. To pass
 * an instance between Android components, writeToParcel writes the strings and then the ints in
 * declaration order, and CREATOR rebuilds it through the Parcel constructor, which reads them back
 * in that same order.
 */
package com.cytaro.module.data;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Invoice implements Parcelable {

    private String itemName;
    private String tradeNo;
    private String storeName;
    private String storeDatetime;
    private String createDatetime;
    /**
     * The amount is kept as a String, so no parsing or rounding happens anywhere in this class.
     */
    private String value;
    private String loveCode;
    private String userName;
    private String userId;
    private String userPhone;
    private String userEmail;
    private String userPostalCode;
    private String userAddress;
    /**
     * type and carrier are plain ints: equals compares them with == and hashCode adds them in
     * directly after all the strings.
     */
    private int type;
    private int carrier;

    public final String getItemName() {
        return itemName;
    }

    /**
     * Setters change fields that equals and hashCode use, so an instance held in a HashSet or used
     * as a HashMap key must not be changed through them, or later lookups will miss it.
     */
    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public final String getTradeNo() {
        return tradeNo;
    }

    public final String getStoreName() {
        return storeName;
    }

    public final String getStoreDatetime() {
        return storeDatetime;
    }

    public final String getCreateDatetime() {
        return createDatetime;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getLoveCode() {
        return loveCode;
    }

    public final void setLoveCode(String loveCode) {
        this.loveCode = loveCode;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUserPhone() {
        return userPhone;
    }

    public final void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public final String getUserEmail() {
        return userEmail;
    }

    public final void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public final String getUserPostalCode() {
        return userPostalCode;
    }

    public final void setUserPostalCode(String userPostalCode) {
        this.userPostalCode = userPostalCode;
    }

    public final String getUserAddress() {
        return userAddress;
    }

    public final void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getCarrier() {
        return carrier;
    }

    public final void setCarrier(int carrier) {
        this.carrier = carrier;
    }

    /**
     * Stores every argument as given, with no null checks or validation. The parameter order is
     * also the order writeToParcel writes and the Parcel constructor reads.
     */
    public Invoice(String itemName, String tradeNo, String storeName, String storeDatetime, String createDatetime, String value, String loveCode, String userName, String userId, String userPhone, String userEmail, String userPostalCode, String userAddress, int type, int carrier) {
        super();
        this.itemName = itemName;
        this.tradeNo = tradeNo;
        this.storeName = storeName;
        this.storeDatetime = storeDatetime;
        this.createDatetime = createDatetime;
        this.value = value;
        this.loveCode = loveCode;
        this.userName = userName;
        this.userId = userId;
        this.userPhone = userPhone;
        this.userEmail = userEmail;
        this.userPostalCode = userPostalCode;
        this.userAddress = userAddress;
        this.type = type;
        this.carrier = carrier;
    }

    /**
     * Lists all fifteen fields in declaration order; a null field prints as "null".
     */
    public String toString() {
        return "Invoice(itemName=" + itemName + ", tradeNo=" + tradeNo + ", storeName=" + storeName + ", storeDatetime=" + storeDatetime + ", createDatetime=" + createDatetime + ", value=" + value + ", loveCode=" + loveCode + ", userName=" + userName + ", userId=" + userId + ", userPhone=" + userPhone + ", userEmail=" + userEmail + ", userPostalCode=" + userPostalCode + ", userAddress=" + userAddress + ", type=" + type + ", carrier=" + carrier + ')';
    }

    /**
     * Builds the hash as a polynomial over the fields in declaration order: each step multiplies
     * the running result by 31 and adds the next field's hashCode, using 0 for a null string.
     * Example: with all strings null, type 1 and carrier 2, the result stays 0 through the strings
     * and ends as (0*31+1)*31+2 = 33.
     */
    public int hashCode() {
        String field = itemName;
        int none = 0;
        int part;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        field = tradeNo;
        int tradeNoPart;
        if (field != null) {
            tradeNoPart = field.hashCode();
        } else {
            tradeNoPart = 0;
        }

        // itemName and tradeNo are combined first; the trailing *31 makes room for storeName,
        // which is added next.
        int result = (part * 31 + tradeNoPart) * 31;
        field = storeName;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = storeDatetime;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = createDatetime;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = value;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = loveCode;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = userName;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = userId;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = userPhone;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = userEmail;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = userPostalCode;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        field = userAddress;
        // none is 0, so a null userAddress contributes 0, the same as every other null field.
        part = none;
        if (field != null) {
            part = field.hashCode();
        }

        // type and carrier shift the hash by type*31 + carrier; int overflow wraps around, which
        // does not matter for a hash code.
        return ((result + part) * 31 + type) * 31 + carrier;
    }

    /**
     * The same reference returns true at once. Otherwise other must be an Invoice; null fails
     * instanceof and gives false. Intrinsics.areEqual treats two nulls as equal and otherwise
     * calls equals. && stops at the first field that differs.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Invoice) {
                Invoice invoice = (Invoice) other;
                if (Intrinsics.areEqual(itemName, invoice.itemName) && Intrinsics.areEqual(tradeNo, invoice.tradeNo) && Intrinsics.areEqual(storeName, invoice.storeName) && Intrinsics.areEqual(storeDatetime, invoice.storeDatetime) && Intrinsics.areEqual(createDatetime, invoice.createDatetime) && Intrinsics.areEqual(value, invoice.value) && Intrinsics.areEqual(loveCode, invoice.loveCode) && Intrinsics.areEqual(userName, invoice.userName) && Intrinsics.areEqual(userId, invoice.userId) && Intrinsics.areEqual(userPhone, invoice.userPhone) && Intrinsics.areEqual(userEmail, invoice.userEmail) && Intrinsics.areEqual(userPostalCode, invoice.userPostalCode) && Intrinsics.areEqual(userAddress, invoice.userAddress) && type == invoice.type && carrier == invoice.carrier) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen strings and then two ints. A Parcel holds no field names, so this sequence
     * must match the Parcel constructor; reordering either one would load values into the wrong
     * fields. flags is not read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemName);
        dest.writeString(tradeNo);
        dest.writeString(storeName);
        dest.writeString(storeDatetime);
        dest.writeString(createDatetime);
        dest.writeString(value);
        dest.writeString(loveCode);
        dest.writeString(userName);
        dest.writeString(userId);
        dest.writeString(userPhone);
        dest.writeString(userEmail);
        dest.writeString(userPostalCode);
        dest.writeString(userAddress);
        dest.writeInt(type);
        dest.writeInt(carrier);
    }

    public static final Companion Companion = new Companion();

    /**
     * Android looks up this static CREATOR to unparcel an Invoice. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    /**
     * Java evaluates arguments left to right, so the thirteen readString calls fill itemName
     * through userAddress and the two readInt calls fill type and then carrier, matching
     * writeToParcel.
     */
    public Invoice(Parcel source) {
        this(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readInt());
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
