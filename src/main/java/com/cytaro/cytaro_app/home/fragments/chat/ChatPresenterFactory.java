/*
 * Dagger factory for MessagePresenter that keeps four providers and resolves them only when an
 * instance is requested. get forwards to the static provideInstance, which pulls user data, the
 * payment API, the SQLite helper and the preferences store in that order and passes them to the
 * constructor; create is the static entry point that only stores the providers.
 */
package com.cytaro.cytaro_app.home.fragments.chat;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.pref.PrefsStore;

/**
 * Creates a new MessagePresenter on every get(), with no shared instance.
 */
public final class ChatPresenterFactory implements Factory<MessagePresenter>{

    private final Provider<UserData> userDataProvider;
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<SQLite> sqlTaskRunnerProvider;
    private final Provider<PrefsStore> prefsStoreProvider;


    public ChatPresenterFactory(Provider<UserData> userDataProvider,
                                Provider<PaymentApi> apiModuleProvider, Provider<SQLite> sqlTaskRunnerProvider,
                                Provider<PrefsStore> prefsStoreProvider) {
        this.userDataProvider = userDataProvider;
        this.apiModuleProvider = apiModuleProvider;
        this.sqlTaskRunnerProvider = sqlTaskRunnerProvider;
        this.prefsStoreProvider = prefsStoreProvider;
    }

    public static MessagePresenter provideInstance(Provider<UserData> userDataProvider,
                                                Provider<PaymentApi> apiModuleProvider, Provider<SQLite> sqlTaskRunnerProvider,
                                                Provider<PrefsStore> prefsStoreProvider) {
        // Arguments must stay in the order of MessagePresenter's constructor parameters; each
        // provider's get runs once per presenter, so a provider that creates new objects gives
        // every presenter its own.
        return new MessagePresenter(userDataProvider.get(), apiModuleProvider.get(), sqlTaskRunnerProvider
                .get(), prefsStoreProvider.get());
    }

    public static ChatPresenterFactory create(Provider<UserData> userDataProvider,
                                              Provider<PaymentApi> apiModuleProvider, Provider<SQLite> sqlTaskRunnerProvider,
                                              Provider<PrefsStore> prefsStoreProvider) {
        return new ChatPresenterFactory(userDataProvider, apiModuleProvider, sqlTaskRunnerProvider, prefsStoreProvider);
    }

    @Override
    public MessagePresenter get() {
        return provideInstance(userDataProvider, apiModuleProvider, sqlTaskRunnerProvider, prefsStoreProvider);
    }
}
