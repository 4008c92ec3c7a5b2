/*
 * Dagger factory that builds a TaxCardPresenter from seven dependencies: the API client, user
 * data, the SQLite database, the tax source map from the launching intent, Gson, the payment API
 * and the payment service. It keeps one provider per dependency and asks each for a value only
 * when a presenter is built, so nothing is created before get is called.
 */
package com.cytaro.cytaro_app.paytax.card;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.cytaro.storage.FileModel;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.payment2.PaymentService;

import java.util.HashMap;

@SuppressWarnings("ALL")
public final class PresenterFactory implements Factory<TaxCardPresenter> {
    /**
     * Each provider is held unresolved, so its value is fetched again for every presenter built.
     */
    private final Provider<FileModel> clientProvider;
    private final Provider<UserData> dataProvider;
    private final Provider<SQLite> databaseProvider;
    private final Provider<HashMap<String, String>> taxSourceDataProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PaymentApi> moduleProvider;
    private final Provider<PaymentService> serviceProvider;

    public PresenterFactory(Provider<FileModel> clientProvider, Provider<UserData> dataProvider, Provider<SQLite> databaseProvider, Provider<HashMap<String, String>> taxSourceDataProvider, Provider<Gson> gsonProvider, Provider<PaymentApi> moduleProvider, Provider<PaymentService> serviceProvider) {
        this.clientProvider = clientProvider;
        this.dataProvider = dataProvider;
        this.databaseProvider = databaseProvider;
        this.taxSourceDataProvider = taxSourceDataProvider;
        this.gsonProvider = gsonProvider;
        this.moduleProvider = moduleProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public TaxCardPresenter get() {
        // Each call builds a new presenter, so any reuse of a single presenter has to be arranged
        // outside this class.
        return provide(clientProvider, dataProvider, databaseProvider, taxSourceDataProvider,
                gsonProvider, moduleProvider, serviceProvider);
    }

    public static TaxCardPresenter provide(Provider<FileModel> clientProvider,
                                                    Provider<UserData> dataProvider,
                                                    Provider<SQLite> databaseProvider,
                                                    Provider<HashMap<String, String>> taxSourceDataProvider,
                                                    Provider<Gson> gsonProvider,
                                                    Provider<PaymentApi> moduleProvider,
                                                    Provider<PaymentService> serviceProvider) {
        // Providers are read left to right in constructor parameter order. ClientFactory and
        // ServiceFactory build a new object on every get, so when they back these providers, each
        // presenter receives its own client and service.
        return new TaxCardPresenter(clientProvider.get(),
                dataProvider.get(),
                databaseProvider.get(),
                taxSourceDataProvider.get(),
                gsonProvider.get(),
                moduleProvider.get(),
                serviceProvider.get());
    }

    /**
     * Static entry point that takes the same seven providers, in the same order as the
     * constructor.
     */
    public static PresenterFactory create(
            Provider<FileModel> clientProvider, Provider<UserData> dataProvider, Provider<SQLite> databaseProvider, Provider<HashMap<String, String>> taxSourceDataProvider, Provider<Gson> gsonProvider, Provider<PaymentApi> moduleProvider, Provider<PaymentService> serviceProvider) {
        return new PresenterFactory(clientProvider, dataProvider, databaseProvider, taxSourceDataProvider, gsonProvider, moduleProvider, serviceProvider);
    }
}
