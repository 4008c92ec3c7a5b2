/*
 * Static setters that put a given Gson and SQLite into a CheckFCMActivity's injected fields, the
 * same fields AndroidInjection fills in onCreate.
 */
package com.cytaro.cytaro_app.checkserver;

import com.google.gson.Gson;
import com.cytaro.cytaro_app.db.SQLite;

public final class CheckFCMActivityInjector {
    public static final void setGson(final CheckFCMActivity instance, final Gson mGson) {
        instance.gson = mGson;
    }

    public static final void setDatabase(final CheckFCMActivity instance, final SQLite mSQLite) {
        instance.database = mSQLite;
    }
}
