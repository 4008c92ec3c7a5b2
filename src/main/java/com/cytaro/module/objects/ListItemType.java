/*
 * List row kinds whose getValue codes differ from declaration order: LOADING is ordinal 0 but
 * value 2.
 */
package com.cytaro.module.objects;

public enum ListItemType {
    LOADING(2),DATE(0), INFO(1), FOOT(3),SEARCHFOOT(4);


    private int type;

    ListItemType(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }

}
