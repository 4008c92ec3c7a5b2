/*
 * Static setters that fill CashMainActivity's public api, user and database fields. They must all
 * run before the activity's onCreate.
 */
package com.cytaro.cytaro_app.cash;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

public final class CashMainActivityInjector {
    public static void setApiModule(CashMainActivity activity, PaymentApi apiModule) {
        activity.apiModule = apiModule;
    }

    public static void setUserData(CashMainActivity activity, UserData userData) {
        activity.userData = userData;
    }

    public static void setSqlite(CashMainActivity activity, SQLite sqlite) {
        activity.sqlite = sqlite;
    }
}
