/*
 * Field setters for MyCardMainActivity's API and SQLite. Its onCreate reads both fields, so they
 * must be set first.
 */
package com.cytaro.cytaro_app.mycard;

import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.db.SQLite;

public final class MyCardInjector {
   public static void injectApiModule(MyCardMainActivity activity, PaymentApi apiModule) {
      activity.apiModule = apiModule;
   }

   public static void injectSqlite(MyCardMainActivity activity, SQLite sqlite) {
      activity.sqlite = sqlite;
   }
}
