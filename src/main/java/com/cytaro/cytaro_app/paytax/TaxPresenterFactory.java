/*
 * Dagger factory that builds a TaxPresenter from four providers. create only stores the providers.
 * Each get call goes through newInstance, which asks every provider for its value at that moment
 * and constructs a new presenter, so repeated get calls never return the same presenter object.
 */
package com.cytaro.cytaro_app.paytax;

import com.cytaro.storage.FileModel;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TaxPresenterFactory implements Factory<TaxPresenter> {

    private final Provider<PaymentApi> moduleProvider;
    private final Provider<UserData> userDataProvider;
    private final Provider<FileModel> fileModelProvider;
    private final Provider<SQLite> sqliteProvider;

    public TaxPresenterFactory(Provider<PaymentApi> moduleProvider,
                               Provider<UserData> userDataProvider,
                               Provider<FileModel> fileModelProvider,
                               Provider<SQLite> sqliteProvider) {
        this.moduleProvider = moduleProvider;
        this.userDataProvider = userDataProvider;
        this.fileModelProvider = fileModelProvider;
        this.sqliteProvider = sqliteProvider;
    }

    /**
     * Static form usable without a factory instance; the dependencies are passed in the
     * constructor's order: API, user data, file model, SQLite.
     */
    public static TaxPresenter newInstance(Provider<PaymentApi> moduleProvider,
                                            Provider<UserData> userDataProvider,
                                            Provider<FileModel> fileModelProvider,
                                            Provider<SQLite> sqliteProvider) {
        // Whether the four dependencies are shared between presenters depends on how each provider
        // is scoped.
        return new TaxPresenter(moduleProvider.get(), userDataProvider.get(),
                fileModelProvider.get(), sqliteProvider.get());
    }

    public static TaxPresenterFactory create(Provider<PaymentApi> moduleProvider,
                                              Provider<UserData> userDataProvider,
                                              Provider<FileModel> fileModelProvider,
                                              Provider<SQLite> sqliteProvider) {
        return new TaxPresenterFactory(moduleProvider, userDataProvider, fileModelProvider, sqliteProvider);
    }

    @Override
    public TaxPresenter get() {
        // Delegates with the stored providers, so the result matches a direct newInstance call.
        return newInstance(moduleProvider, userDataProvider, fileModelProvider, sqliteProvider);
    }
}
