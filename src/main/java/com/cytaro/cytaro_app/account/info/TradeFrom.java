/*
 * Trade source kinds, and TAG is the Bundle key used to pass one to another screen.
 */
package com.cytaro.cytaro_app.account.info;

public enum TradeFrom {
    CONSUME, SALE, NOT_PAY_ATM, NOT_PAY_STORE, DEPOSIT_NOT_PAY,
    ACC_REC, ACC_DPS, NONE;

    public static final String TAG = "TRADE_FROM_ENUM";
}
