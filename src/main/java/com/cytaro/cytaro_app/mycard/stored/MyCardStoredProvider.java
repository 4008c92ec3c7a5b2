/*
 * Builds a new MyCardStorePresenter from three injected providers: account data, the payment API
 * and the SQLite database. The factory only keeps the providers. Each get() goes through
 * createPresenter to the static newPresenter, which calls get() on every provider at that moment,
 * so each call makes a separate presenter. The static create is the same as calling the
 * constructor.
 */
package com.cytaro.cytaro_app.mycard.stored;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

public final class MyCardStoredProvider implements dagger.internal.Factory<MyCardStorePresenter> {
    private final javax.inject.Provider<UserData> accountProvider;

    private final javax.inject.Provider<PaymentApi> paymentProvider;

    private final javax.inject.Provider<SQLite> databaseProvider;

    public MyCardStoredProvider(javax.inject.Provider<UserData> accountProvider, javax.inject.Provider<PaymentApi> paymentProvider, javax.inject.Provider<SQLite> databaseProvider) {
        this.accountProvider = accountProvider;
        this.paymentProvider = paymentProvider;
        this.databaseProvider = databaseProvider;
    }

    public static MyCardStorePresenter newPresenter(javax.inject.Provider<UserData> accountProvider, javax.inject.Provider<PaymentApi> paymentProvider, javax.inject.Provider<SQLite> databaseProvider) {
        // Providers are resolved in the presenter constructor's argument order (account, payment,
        // database), once per presenter built.
        return new MyCardStorePresenter(accountProvider.get(), paymentProvider.get(), databaseProvider.get());
    }

    public static MyCardStoredProvider create(javax.inject.Provider<UserData> accountProvider, javax.inject.Provider<PaymentApi> paymentProvider, javax.inject.Provider<SQLite> databaseProvider) {
        return new MyCardStoredProvider(accountProvider, paymentProvider, databaseProvider);
    }

    public MyCardStorePresenter createPresenter() {
        return newPresenter(accountProvider, paymentProvider, databaseProvider);
    }

    @Override
    public MyCardStorePresenter get() {
        return createPresenter();
    }
}
