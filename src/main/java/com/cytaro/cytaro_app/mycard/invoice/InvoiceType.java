/*
 * Maps the three invoice kinds to the integer codes stored on an invoice; fromInt returns DIGIT
 * for any code that matches none.
 */
package com.cytaro.cytaro_app.mycard.invoice;

public enum InvoiceType {
    DIGIT(0),
    NORMAL(1),
    DONATE(2);

    int type;

    InvoiceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static InvoiceType fromInt(int type) {
        for (InvoiceType t: values()) {
            if (t.getType() == type) {
                return t;
            }
        }
        return DIGIT;
    }
}
