/*
 * Lists the two transfer kinds, each mapped to the string the transfer request sends.
 */
package com.cytaro.cytaro_app.transfer.payment;

public enum TransferType {
    RECEIVE("receive"),
    STORAGE("storage");

    private String type;

    TransferType(String type) {
        this.type = type;
    }

    public String getValue() {
        return this.type;
    }
}
