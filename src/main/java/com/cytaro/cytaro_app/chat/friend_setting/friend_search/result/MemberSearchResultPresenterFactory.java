/*
 * Dagger factory that builds a FriendSearchResultPresenter for the search result screen from four
 * providers: user data, the SQLite store, the PaymentApi and the talk reg id string.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search.result;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MemberSearchResultPresenterFactory implements Factory {
    private final Provider<UserData> userDataProvider;
    private final Provider<SQLite> databaseProvider;
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<String> talkRegIdProvider;

    public MemberSearchResultPresenterFactory(Provider<UserData> userDataProvider, Provider<SQLite> databaseProvider, Provider<PaymentApi> apiModuleProvider, Provider<String> talkRegIdProvider) {
        this.userDataProvider = userDataProvider;
        this.databaseProvider = databaseProvider;
        this.apiModuleProvider = apiModuleProvider;
        this.talkRegIdProvider = talkRegIdProvider;
    }

    /**
     * Each call pulls a fresh value from every provider; this constructor takes the database
     * before the API, unlike FriendSearchPresenter's, so the argument order here has to match it
     * exactly.
     */
    public static FriendSearchResultPresenter provideInstance(Provider<UserData> userDataProvider, Provider<SQLite> databaseProvider, Provider<PaymentApi> apiModuleProvider, Provider<String> talkRegIdProvider) {
        return new FriendSearchResultPresenter(userDataProvider.get(), databaseProvider.get(), apiModuleProvider.get(), talkRegIdProvider.get());
    }

    public static MemberSearchResultPresenterFactory create(Provider<UserData> userDataProvider, Provider<SQLite> databaseProvider, Provider<PaymentApi> apiModuleProvider, Provider<String> talkRegIdProvider) {
        return new MemberSearchResultPresenterFactory(userDataProvider, databaseProvider, apiModuleProvider, talkRegIdProvider);
    }

    /**
     * Returns a new presenter on each call, not a factory, despite its name.
     */
    public FriendSearchResultPresenter createPresenterFactory() {
        return provideInstance(this.userDataProvider, this.databaseProvider, this.apiModuleProvider, this.talkRegIdProvider);
    }

    @Override
    public Object get() {
        return createPresenterFactory();
    }
}
