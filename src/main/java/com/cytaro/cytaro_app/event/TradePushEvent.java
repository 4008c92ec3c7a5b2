/*
 * Mutable holder for one TradePush, which stays null until set.
 */
package com.cytaro.cytaro_app.event;

import com.cytaro.module.objects.TradePush;

public class TradePushEvent {
    private TradePush tradePush;

    public TradePush getTradePush() {
        return tradePush;
    }

    public void setTradePush(TradePush tradePush) {
        this.tradePush = tradePush;
    }
}
