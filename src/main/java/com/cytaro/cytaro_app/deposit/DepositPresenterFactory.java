/*
 * Dagger factory for DepositPresenter. Each get() goes through createPresenter and newInstance,
 * which calls all four providers' get() at that moment, so every call yields a fresh presenter
 * wired with whatever the providers return then.
 */
package com.cytaro.cytaro_app.deposit;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.SQLite;

public final class DepositPresenterFactory implements Factory  {
    private final Provider<PaymentApi> apiModuleProvider;

    private final Provider<SQLite> sqliteStoreProvider;

    private final Provider<PrefsStore> prefModelProvider;

    private final Provider<UserData> userDataProvider;

    public DepositPresenterFactory(final Provider<PaymentApi> apiModuleProvider, final Provider<SQLite> sqliteStoreProvider, final Provider<PrefsStore> prefModelProvider, final Provider<UserData> userDataProvider) {
        super();
        this.apiModuleProvider = apiModuleProvider;
        this.sqliteStoreProvider = sqliteStoreProvider;
        this.prefModelProvider = prefModelProvider;
        this.userDataProvider = userDataProvider;
    }

    /**
     * Provider values are resolved here, when the presenter is built, not when create is called.
     */
    public static DepositPresenter newInstance(final Provider<PaymentApi> apiModuleProvider, final Provider<SQLite> sqliteStoreProvider, final Provider<PrefsStore> prefModelProvider, final Provider<UserData> userDataProvider) {
        return new DepositPresenter(apiModuleProvider.get(), sqliteStoreProvider.get(), prefModelProvider.get(), userDataProvider.get());
    }

    public static DepositPresenterFactory create(final Provider<PaymentApi> apiModuleProvider, final Provider<SQLite> sqliteStoreProvider, final Provider<PrefsStore> prefModelProvider, final Provider<UserData> userDataProvider) {
        // Only stores the providers; no presenter exists until get or createPresenter runs.
        return new DepositPresenterFactory(apiModuleProvider, sqliteStoreProvider, prefModelProvider, userDataProvider);
    }

    public DepositPresenter createPresenter() {
        return newInstance(this.apiModuleProvider, this.sqliteStoreProvider, this.prefModelProvider, this.userDataProvider);
    }

    /**
     * Provides a <b>NEW</b> instance
     */
    @Override
    public Object get() {
        final Object instance = createPresenter();
        return instance;
    }
}
