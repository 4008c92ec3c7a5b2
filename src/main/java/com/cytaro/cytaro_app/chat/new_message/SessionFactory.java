/*
 * Dagger factory that builds a ChatFriendPresenter from six providers: the user, the payment API,
 * the SQLite database, the message list, talkRegId and the from-transfer flag. The instance only
 * holds these providers. get() passes them to the static provideSession, which calls each provider
 * once and hands the values to the presenter constructor. No presenter is cached here, so each
 * get() yields a new one.
 */
package com.cytaro.cytaro_app.chat.new_message;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.cache.ChatMessageList;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<ChatFriendPresenter> {
    private final Provider<UserData> userProvider;
    private final Provider<PaymentApi> apiProvider;
    private final Provider<SQLite> dbProvider;
    private final Provider<ChatMessageList> serviceProvider;
    private final Provider<String> talkRegIdProvider;
    private final Provider<Boolean> fromTransferProvider;

    /**
     * Stores the providers without calling them; values are fetched only when a presenter is
     * built.
     */
    public SessionFactory(Provider<UserData> userProvider,
                          Provider<PaymentApi> apiProvider,
                          Provider<SQLite> dbProvider,
                          Provider<ChatMessageList> serviceProvider,
                          Provider<String> talkRegIdProvider,
                          Provider<Boolean> fromTransferProvider) {
        this.userProvider = userProvider;
        this.apiProvider = apiProvider;
        this.dbProvider = dbProvider;
        this.serviceProvider = serviceProvider;
        this.talkRegIdProvider = talkRegIdProvider;
        this.fromTransferProvider = fromTransferProvider;
    }

    public ChatFriendPresenter provide() {
        return provideSession(this.userProvider, this.apiProvider, this.dbProvider,
                this.serviceProvider, this.talkRegIdProvider, this.fromTransferProvider);
    }

    /**
     * Static creator equivalent to the constructor, taking the providers in the same order.
     */
    public static SessionFactory create(Provider<UserData> userProvider,
                                        Provider<PaymentApi> apiProvider,
                                        Provider<SQLite> dbProvider,
                                        Provider<ChatMessageList> serviceProvider,
                                        Provider<String> talkRegIdProvider,
                                        Provider<Boolean> fromTransferProvider) {
        return new SessionFactory(userProvider, apiProvider, dbProvider, serviceProvider, talkRegIdProvider, fromTransferProvider);
    }

    public static ChatFriendPresenter provideSession(Provider<UserData> userProvider,
                                              Provider<PaymentApi> apiProvider,
                                              Provider<SQLite> dbProvider,
                                              Provider<ChatMessageList> messageServiceProvider,
                                              Provider<String> talkRegIdProvider,
                                              Provider<Boolean> fromTransferProvider) {
        // Each provider is called once per presenter, in argument order from user to fromTransfer.
        // A provider such as FromTransferFactory reads the intent again on each of these calls.
        return new ChatFriendPresenter(userProvider.get(), apiProvider.get(), dbProvider.get(),
                messageServiceProvider.get(), talkRegIdProvider.get(), fromTransferProvider.get());
    }

    @Override
    public ChatFriendPresenter get() {
        return provide();
    }
}
