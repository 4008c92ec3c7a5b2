package com.cytaro.cytaro_app.home;

/** The home tabs; each value is what the saved tab order ("256,4608,5120,768") holds. */
public enum HomeSection {
    MAIN(256),
    TALK(4608),
    ACCOUNT(5120),
    MEMBER(768);

    private final int value;

    HomeSection(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static HomeSection fromInt(int value) {
        for (HomeSection section : values()) {
            if (section.value == value) {
                return section;
            }
        }
        // An unknown value gives null, so a caller reading a saved tab order must check for it.
        return null;
    }
}
