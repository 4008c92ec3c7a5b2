/*
 * Dagger factory that builds TransferPresenterImpl from three providers. The providers are stored
 * at construction and asked for values only inside get. Each get call therefore creates a new
 * presenter with fresh dependency lookups instead of reusing one instance.
 */
package com.cytaro.cytaro_app.transfer;

import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferPresenterImpl_Factory
    implements Factory<TransferPresenterImpl>
{
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<SQLite> sqliteProvider;
    private final Provider<com.cytaro.module.objects.UserData> userDataProvider;

    public TransferPresenterImpl_Factory(Provider<PaymentApi> apiModuleProvider, Provider<SQLite> sqliteProvider,Provider<com.cytaro.module.objects.UserData> userDataProvider)
    {
        this.apiModuleProvider = apiModuleProvider;
        this.sqliteProvider = sqliteProvider;
        this.userDataProvider = userDataProvider;
    }

    @Override
    public TransferPresenterImpl get()
    {
        return (TransferPresenterImpl)provideInstance(this.apiModuleProvider, this.sqliteProvider, this.userDataProvider);
    }

    /**
     * Pulls one value from each provider in constructor order: the API, the database, then the
     * user data.
     */
    public static TransferPresenterImpl provideInstance(Provider<PaymentApi> apiProvider, Provider<SQLite> sqlProvider, Provider<com.cytaro.module.objects.UserData> plugback)
    {
        return new TransferPresenterImpl((PaymentApi)apiProvider.get(), (SQLite)sqlProvider.get(), (com.cytaro.module.objects.UserData)plugback.get());
    }

    /**
     * Static entry point for wiring; it only wraps the providers and builds no presenter yet.
     */
    public static TransferPresenterImpl_Factory create(Provider<PaymentApi> apiProvider, Provider<SQLite> sqlProvider, Provider<com.cytaro.module.objects.UserData> plugback)
    {
        return new TransferPresenterImpl_Factory(apiProvider, sqlProvider, plugback);
    }
}
