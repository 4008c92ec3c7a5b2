/*
 * Builds SQLite instances from two injected providers. get() delegates to provideDao(), which
 * passes the stored providers to the static newInstance. Nothing is cached, so each get() yields a
 * new SQLite built from whatever the providers return at that moment.
 */
package com.cytaro.cytaro_app.db;

import android.os.Handler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseDaoFactory implements Factory<SQLite> {
    private final Provider<Handler> handlerProvider;
    private final Provider<EzPayDatabase> databaseProvider;

    @Override
    public SQLite get() {
        // The Factory entry point; it adds nothing beyond provideDao().
        return provideDao();
    }

    public static DatabaseDaoFactory create(
            Provider<Handler> handlerProvider,
            Provider<EzPayDatabase> databaseProvider) {
        return new DatabaseDaoFactory(handlerProvider, databaseProvider);
    }

    public static SQLite newInstance(Provider<Handler> handlerProvider, Provider<EzPayDatabase> databaseProvider) {
        // Both providers are asked for a value on every call. The handler must come first,
        // matching the SQLite constructor order.
        return new SQLite(handlerProvider.get(), databaseProvider.get());
    }

    public DatabaseDaoFactory(Provider<Handler> handlerProvider, Provider<EzPayDatabase> databaseProvider) {
        this.handlerProvider = handlerProvider;
        this.databaseProvider = databaseProvider;
    }

    public SQLite provideDao() {
        return newInstance(handlerProvider, databaseProvider);
    }
}
