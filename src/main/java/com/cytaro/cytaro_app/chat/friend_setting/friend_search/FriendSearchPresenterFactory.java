/*
 * Dagger factory that builds a FriendSearchPresenter from three providers: the user data, the
 * PaymentApi and the SQLite store.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FriendSearchPresenterFactory implements Factory {
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<SQLite> databaseProvider;
    private final Provider<UserData> userDataProvider;

    public FriendSearchPresenterFactory(Provider<UserData> userDataProvider2, Provider<PaymentApi> apiModuleProvider2, Provider<SQLite> databaseProvider2) {
        this.userDataProvider = userDataProvider2;
        this.apiModuleProvider = apiModuleProvider2;
        this.databaseProvider = databaseProvider2;
    }

    /**
     * Pulls one value from each provider per call and passes them in the order the presenter's
     * constructor expects: user data, API, database.
     */
    public static FriendSearchPresenter provideInstance(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<SQLite> databaseProvider) {
        return new FriendSearchPresenter(userDataProvider.get(), apiModuleProvider.get(), databaseProvider.get());
    }

    public static FriendSearchPresenterFactory create(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<SQLite> databaseProvider) {
        return new FriendSearchPresenterFactory(userDataProvider, apiModuleProvider, databaseProvider);
    }

    public FriendSearchPresenter createPresenter() {
        return provideInstance(this.userDataProvider, this.apiModuleProvider, this.databaseProvider);
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
