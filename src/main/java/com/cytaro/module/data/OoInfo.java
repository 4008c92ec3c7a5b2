/*
 * Carries an order amount and three identifying strings, bound to JSON keys by @SerializedName. It
 * can also be built through its constructor, which PaymentResult2 uses for its placeholder.
 * Getters replace null with -1 or "". equals and hashCode compare the raw, possibly null, fields.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class OoInfo {
    @SerializedName("OrderAmt")
    private final Integer orderAmt;
    @SerializedName("POSNo")
    private final String posNo;
    @SerializedName("SeqNo")
    private final String seqNo;
    @SerializedName("StoreNo")
    private final String storeNo;

    public final int getOrderAmt() {
        Integer value = this.orderAmt;
        return value != null ? value : -1;
    }

    public final String getPosNo() {
        String value = this.posNo;
        return value == null ? "" : value;
    }

    public final String getSeqNo() {
        String value = this.seqNo;
        return value == null ? "" : value;
    }

    public final String getStoreNo() {
        String value = this.storeNo;
        return value == null ? "" : value;
    }

    /**
     * Stores the arguments without checks. A null argument stays null in the field and is hidden
     * only by the getters.
     */
    public OoInfo(Integer orderAmt, String posNo, String seqNo, String storeNo) {
        this.orderAmt = orderAmt;
        this.posNo = posNo;
        this.seqNo = seqNo;
        this.storeNo = storeNo;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OoInfo) {
                OoInfo that = (OoInfo) other;
                if (Objects.equals(this.orderAmt, that.orderAmt) && Objects.equals(this.posNo, that.posNo) && Objects.equals(this.seqNo, that.seqNo) && Objects.equals(this.storeNo, that.storeNo)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Integer amount = this.orderAmt;
        // The multiply-after-add form gives the same value as ((a*31+b)*31+c)*31+d. For example,
        // orderAmt 100 with the other fields null gives 3100, then 96100, then 2979100, which is
        // the final result.
        int result = (amount != null ? amount.hashCode() : 0) * 31;
        String value = this.posNo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.seqNo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.storeNo;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EXC14OOINFO(_orderAmount=" + this.orderAmt + ", _posNo=" + this.posNo + ", _seqNo=" + this.seqNo + ", _storeNo=" + this.storeNo + ")";
    }

}
