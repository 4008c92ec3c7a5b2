/*
 * Groups a merchant query reply parsed by Gson: merchant info, trade info and an array of member
 * credit records. Unlike the other data classes here, its getters return the fields as stored, so
 * each may be null when its key is absent.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * MPG02.
 * 特店資料、交易資訊與會員信用卡資料
 */
public final class MerchantQueryResult {

    @SerializedName(value = "MerInfo")
    private MPG02MerInfo merInfo;

    @SerializedName(value = "TradeInfo")
    private MPG02TradeInfo tradeInfo;

    /**
     * Left null when MemCreditInfo is absent, while an empty JSON array gives a zero-length array
     * instead.
     */
    @SerializedName(value = "MemCreditInfo")
    private MPG02Credit[] creditInfoArray;

    public MerchantQueryResult() {

    }

    public final MPG02MerInfo getMerInfo() {
        return merInfo;
    }

    public final MPG02TradeInfo getTradeInfo() {
        return tradeInfo;
    }

    public final MPG02Credit[] getCreditInfoArray() {
        return creditInfoArray;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MerchantQueryResult)) {
            return false;
        }

        final MerchantQueryResult other = (MerchantQueryResult) obj;

        // The nested objects use their own equals; the array matches only when both sides hold the
        // same instance or are both null.
        return Intrinsics.areEqual(merInfo, other.merInfo)
                && Intrinsics.areEqual(tradeInfo, other.tradeInfo)
                && Intrinsics.areEqual(creditInfoArray, other.creditInfoArray);
    }

    @Override
    public int hashCode() {

        int result = merInfo != null ? merInfo.hashCode() : 0;
        result = 31 * result + (tradeInfo != null ? tradeInfo.hashCode() : 0);
        result = 31 * result + (creditInfoArray != null ? Arrays.hashCode(creditInfoArray) : 0);
        return result;
    }

    @Override
    public String toString() {

        return "MPG02(merchant=" + merInfo
                + ", tradeInfo=" + tradeInfo
                + ", creditArray=" + Arrays.toString(creditInfoArray) + ")";
    }
}
