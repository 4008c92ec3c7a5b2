package com.cytaro.cytaro_app.verify;

/**
 * The values are stored in a Bundle by saveState and must stay unique so fromInt can map them
 * back. OK uses -1.
 */
public enum VerifyType {
    BOTH(0),
    EMAIL(1),
    SMS(2),
    OK(-1)
    ;

    private int value;

    VerifyType(int value) {
        this.value = value;
    }

    /**
     * Returns the type with the given value, or null if none matches.
     */
    public static VerifyType fromInt(int status) {
        // A linear scan is enough for four constants; the first match is returned.
        for (VerifyType verifyType : VerifyType.values()) {
            if (verifyType.getValue() == status) {
                return verifyType;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
