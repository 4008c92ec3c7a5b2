/*
 * Supplies the contract's view by casting the activity, which must implement it.
 */
package com.cytaro.cytaro_app.account.new_record;

public abstract class TradeRecordModule {

    public static final TradeRecordContract.View provideView(TradeRecordActivity activity) {
        return (TradeRecordContract.View) activity;
    }
}
