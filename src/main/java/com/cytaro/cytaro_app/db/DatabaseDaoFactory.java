package com.cytaro.cytaro_app.db;

import android.os.Handler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseDaoFactory implements Factory<SqliteDatabase> {
    private final Provider<Handler> handlerProvider;
    private final Provider<EzPayDatabase> databaseProvider;

    @Override
    public SqliteDatabase get() {
        return provideDao();
    }

    public static DatabaseDaoFactory create(
            Provider<Handler> handlerProvider,
            Provider<EzPayDatabase> databaseProvider) {
        return new DatabaseDaoFactory(handlerProvider, databaseProvider);
    }

    public static SqliteDatabase newInstance(Provider<Handler> handlerProvider, Provider<EzPayDatabase> databaseProvider) {
        // Both providers are asked for a value on every call. The handler must come first,
        // matching the SqliteDatabase constructor order.
        return new SqliteDatabase(handlerProvider.get(), databaseProvider.get());
    }

    public DatabaseDaoFactory(Provider<Handler> handlerProvider, Provider<EzPayDatabase> databaseProvider) {
        this.handlerProvider = handlerProvider;
        this.databaseProvider = databaseProvider;
    }

    public SqliteDatabase provideDao() {
        return newInstance(handlerProvider, databaseProvider);
    }
}
