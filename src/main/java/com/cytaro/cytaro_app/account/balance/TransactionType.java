/*
 * Picks which trade-record query a BalancePresenter subclass issues through getType.
 */
package com.cytaro.cytaro_app.account.balance;

public enum TransactionType {
    RECEIVE,
    DEPOSIT
}
