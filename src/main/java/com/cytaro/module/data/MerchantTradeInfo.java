package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

/** The MyCard trade made for an order (MPG_99): its trade number and the cards it bought. */
public final class MerchantTradeInfo {
    @SerializedName("P2GTradeNo") private String p2gTradeNo;
    @SerializedName("MyCards") private MyCard[] myCards;

    public String getP2gTradeNo() { return p2gTradeNo; }
    /**
     * This never returns null: a missing MyCards gives a new empty array on each call.
     */
    public MyCard[] getMyCards() { return myCards == null ? new MyCard[0] : myCards; }

    public static final class MyCard {
        @SerializedName("CardID") private String id;

        public String getId() { return id; }
    }
}
