/*
 * Holds one payment check: order number, pay type, date, amount, status text, message, payment
 * URL, numeric status, quantity and timestamp. As a Parcelable it can be passed between Android
 * components in intents or bundles. Instances start empty and are filled through setters.
 * Serialization relies on writeToParcel and the Parcel constructor agreeing on field order and
 * types.
 */
package com.cytaro.cytaro_app.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCheck implements Parcelable {
    public static final String TAG = "PAY_CHECK";
    private String orderNo;
    private String payType;
    private String payDate;

    private String payAmount;
    private String payStatus;
    private String payMessage;
    private String payUrl;
    /**
     * Numeric status kept separately from the payStatus text; both are parceled.
     */
    private int status;
    private int quantity;
    /**
     * Stored as a long and written with writeLong, so the full 64-bit value survives parceling.
     */
    private long timestamp;

    public PayCheck(){}

    /**
     * Reads seven strings, then two ints, then a long, in exactly the order writeToParcel writes
     * them. Reordering or adding a field on one side only shifts every later value and corrupts
     * the record.
     */
    protected PayCheck(Parcel in) {
        orderNo = in.readString();
        payType = in.readString();
        payDate = in.readString();
        payAmount = in.readString();
        payStatus = in.readString();
        payMessage = in.readString();
        payUrl = in.readString();
        status = in.readInt();
        quantity = in.readInt();
        timestamp = in.readLong();
    }

    /**
     * Android finds this factory through the public static CREATOR field when unmarshalling a
     * PayCheck; newArray supports typed arrays of them.
     */
    public static final Creator<PayCheck> CREATOR = new Creator<PayCheck>() {
        @Override
        public PayCheck createFromParcel(Parcel in) {
            return new PayCheck(in);
        }

        @Override
        public PayCheck[] newArray(int size) {
            return new PayCheck[size];
        }
    };

    public long getTimestamp() {
        return timestamp;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel contains no file descriptors.
        return 0;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayMessage(String payMessage) {
        this.payMessage = payMessage;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, because Parcel.writeString accepts null and
        // readString returns it.
        dest.writeString(orderNo);
        dest.writeString(payType);
        dest.writeString(payDate);
        dest.writeString(payAmount);
        dest.writeString(payStatus);
        dest.writeString(payMessage);
        dest.writeString(payUrl);
        dest.writeInt(status);
        dest.writeInt(quantity);
        dest.writeLong(timestamp);
    }
}
