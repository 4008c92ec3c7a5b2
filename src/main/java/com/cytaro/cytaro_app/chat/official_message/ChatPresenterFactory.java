package com.cytaro.cytaro_app.chat.official_message;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a ChatPresenter from three providers for user data, the database and
 * the registration id. create only stores the providers; nothing is resolved until get runs.
 */
public final class ChatPresenterFactory implements Factory<ChatPresenter> {
    private final Provider<UserData> userDataProvider;
    private final Provider<SQLite> databaseProvider;
    private final Provider<String> regIdProvider;

    public ChatPresenterFactory(Provider<UserData> userDataProvider, Provider<SQLite> databaseProvider, Provider<String> regIdProvider) {
        this.userDataProvider = userDataProvider;
        this.databaseProvider = databaseProvider;
        this.regIdProvider = regIdProvider;
    }

    /**
     * Each call builds a new presenter and asks every provider again; whether the arguments are
     * shared instances is up to the providers.
     */
    public static ChatPresenter provideChatPresenter(Provider<UserData> userDataProvider, Provider<SQLite> databaseProvider, Provider<String> regIdProvider) {
        return new ChatPresenter(userDataProvider.get(), databaseProvider.get(), regIdProvider.get());
    }

    public static ChatPresenterFactory create(Provider<UserData> userDataProvider, Provider<SQLite> databaseProvider, Provider<String> regIdProvider) {
        return new ChatPresenterFactory(userDataProvider, databaseProvider, regIdProvider);
    }

    @Override
    public ChatPresenter get() {
        return provideChatPresenter(this.userDataProvider, this.databaseProvider, this.regIdProvider);
    }
}
