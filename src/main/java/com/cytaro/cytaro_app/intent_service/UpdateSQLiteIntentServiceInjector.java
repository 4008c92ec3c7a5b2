/*
 * Gives UpdateSQLiteIntentService its SQLite database by assigning the service's field directly.
 */
package com.cytaro.cytaro_app.intent_service;

import com.cytaro.cytaro_app.db.SQLite;

public final class UpdateSQLiteIntentServiceInjector {
    public static void injectDatabase(UpdateSQLiteIntentService service, SQLite database) {
        service.sqlit = database;
    }
}
