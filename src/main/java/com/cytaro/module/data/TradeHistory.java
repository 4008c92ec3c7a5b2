/*
 * Holds one entry of a payment's history list, read by Gson from three string keys: a creation
 * timestamp, a status-meaning text and a message. Getters return "" for absent values. equals and
 * hashCode use the raw fields, and PaymentResult2 relies on them when it compares and hashes its
 * history arrays.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class TradeHistory {
    @SerializedName("COS_CREATE_DT")
    private String datetime;
    /**
     * item is filled from COS_AMT_STATUS_MEAN and datetime from COS_CREATE_DT, so field names do
     * not mirror their keys.
     */
    @SerializedName("COS_AMT_STATUS_MEAN")
    private String item;
    @SerializedName("MESSAGE")
    private String message;

    public final String getItem() {
        String value = this.item;
        return value == null ? "" : value;
    }

    public final String getDatetime() {
        String value = this.datetime;
        return value == null ? "" : value;
    }

    public final String getMessage() {
        String value = this.message;
        return value == null ? "" : value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TradeHistory) {
                TradeHistory that = (TradeHistory) other;
                if (Objects.equals(this.item, that.item) && Objects.equals(this.datetime, that.datetime) && Objects.equals(this.message, that.message)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String value = this.item;
        // Hashes item, datetime and message in the same order that equals compares them, with a
        // null adding 0.
        int result = value != null ? value.hashCode() : 0;
        value = this.datetime;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        value = this.message;
        return result * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EXC14History(_item=" + this.item + ", _datetime=" + this.datetime + ", _message=" + this.message + ")";
    }

}
