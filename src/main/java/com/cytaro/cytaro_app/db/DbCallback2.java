/*
 * Gives every Callback method an empty body, so subclasses override only the results they need.
 * The class is abstract although it declares no abstract method, so it can only be used through a
 * subclass, for example an anonymous one.
 */
package com.cytaro.cytaro_app.db;

import java.util.HashMap;

public abstract class DbCallback2 implements DbCallback.Callback {
    /**
     * Ignored by default; override this to act when an operation reports completion.
     */
    public void onComplete() {
    }

    public void onCount(int count) {
    }

    public void onUser(User user) {
    }

    public void onEdocResult(EdocResu edocResu) {
    }

    public void onSystemConfig(DbConfig config) {
    }

    public void onMessage(TalkMessage message) {
    }

    public void onText(String message) {
    }

    public void onItemNames(HashMap<String, String> mapItemNams) {
    }

    public void onUsers(User[] array) {
    }

    public void onItemsWrappers(BindBank[] array) {
    }

    public void onReceiptItems(WithdrawBank[] array) {
    }

    public void onItemGroups(CashFeedback[] array) {
    }

    public void onReportRows(CreditCard[] array) {
    }

    public void onTransactions(DepositAtm[] array) {
    }

    public void onMyCardItems(MyCardItem2[] array) {
    }

    public void onMessages(TalkMessage[] array) {
    }

    public void onUsersChanged(User[] array) {
    }
}
