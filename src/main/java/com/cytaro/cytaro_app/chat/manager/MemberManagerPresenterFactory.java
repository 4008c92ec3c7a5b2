/*
 * Dagger-style factory that builds the member-manager presenter, a FriendManagerPresenter, from
 * four providers: preferences store, SQLite access, PaymentApi and UserData. get() goes through
 * providePresenter to the static provideInstance. That method pulls a value from each provider and
 * constructs a new presenter on every call.
 */
package com.cytaro.cytaro_app.chat.manager;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MemberManagerPresenterFactory implements Factory {
    private final Provider<PrefsStore> prefsStoreProvider;
    private final Provider<SQLite> sqlTaskRunnerProvider;
    private final Provider<PaymentApi> paymentApiProvider;
    private final Provider<UserData> userDataProvider;

    public MemberManagerPresenterFactory(Provider<PrefsStore> prefsStoreProvider,
            Provider<SQLite> sqlTaskRunnerProvider, Provider<PaymentApi> paymentApiProvider,
            Provider<UserData> userDataProvider) {
        this.prefsStoreProvider = prefsStoreProvider;
        this.sqlTaskRunnerProvider = sqlTaskRunnerProvider;
        this.paymentApiProvider = paymentApiProvider;
        this.userDataProvider = userDataProvider;
    }

    /**
     * Calls get() on each provider in constructor-argument order. Whether the dependencies are
     * shared between presenters depends on the providers' own scoping, but the presenter itself is
     * new each time.
     */
    public static FriendManagerPresenter provideInstance(Provider<PrefsStore> prefsStoreProvider,
            Provider<SQLite> sqlTaskRunnerProvider, Provider<PaymentApi> paymentApiProvider,
            Provider<UserData> userDataProvider) {
        return new FriendManagerPresenter(prefsStoreProvider.get(), sqlTaskRunnerProvider.get(),
                paymentApiProvider.get(), userDataProvider.get());
    }

    /**
     * Static entry point equal to the constructor; it stores the providers without calling them,
     * so nothing is resolved until get().
     */
    public static MemberManagerPresenterFactory create(Provider<PrefsStore> prefsStoreProvider,
            Provider<SQLite> sqlTaskRunnerProvider, Provider<PaymentApi> paymentApiProvider,
            Provider<UserData> userDataProvider) {
        return new MemberManagerPresenterFactory(prefsStoreProvider, sqlTaskRunnerProvider, paymentApiProvider,
                userDataProvider);
    }

    public FriendManagerPresenter providePresenter() {
        return provideInstance(prefsStoreProvider, sqlTaskRunnerProvider, paymentApiProvider, userDataProvider);
    }

    /**
     * Factory is used raw here, so get() returns Object and callers must cast to
     * FriendManagerPresenter.
     */
    @Override
    public Object get() {
        return providePresenter();
    }
}
