/*
 * Lists the two reset kinds with int codes 0 and 1. fromInt maps a code back by a linear scan over
 * values() and returns null for any other code.
 */
package com.cytaro.cytaro_app.member_center.security;

public enum ResetTypeEnum {
    PASSWORD(0),
    PAY(1);

    public static String TAG = "RESET_TYPE_ENUM";
    int type = 0;

    ResetTypeEnum(int i) {
        this.type = i;
    }

    public int getValue() {
        return this.type;
    }

    public static ResetTypeEnum fromInt(int i) {
        for (ResetTypeEnum resetType : values()) {
            if (resetType.getValue() == i) {
                return resetType;
            }
        }
        return null;
    }
}
