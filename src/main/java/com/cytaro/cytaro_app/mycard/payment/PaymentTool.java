package com.cytaro.cytaro_app.mycard.payment;

/**
 * Lists the payment methods, each tied to the Type string sent for it. fromValue maps a string
 * back by exact, case-sensitive match. It returns null when nothing matches, including for null
 * input.
 */
public enum PaymentTool {
    CONVENIENCE_STORE("CVS"),
    CYTARO("P2GEACC"),
    ATM("VACC"),
    CREDIT_CARD("CREDIT"),
    BANK("BANK"),
    NOT_SUPPORT("Not Support.");

    String mType;

    PaymentTool(String type) {
        mType = type;
    }

    public String getValue() {
        return mType;
    }

    public static PaymentTool fromValue(String type){
        for (PaymentTool mp : PaymentTool.values()) {
            if (mp.getValue().equals(type)) {
                return mp;
            }
        }

        return null;
    }
}
