package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

/** The issuing bank of a credit card number (MPG_10). */
public final class CardBankInfo {
    /**
     * The field is null when the reply has no CardBankCode.
     */
    @SerializedName("CardBankCode") private String cardBankCode;

    public String getCardBankCode() { return cardBankCode; }
}
