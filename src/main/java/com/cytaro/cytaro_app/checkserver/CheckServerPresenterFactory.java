/*
 * Dagger factory that builds a CheckServerPresenter from five providers. get delegates to
 * createInstance, which calls newInstance. newInstance pulls each dependency from its provider at
 * that moment, so every get returns a new presenter. create is the static entry that wraps the
 * providers into a factory.
 */
package com.cytaro.cytaro_app.checkserver;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.model.DeviceChecker;
import com.cytaro.cytaro_app.pref.PrefsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckServerPresenterFactory implements Factory {
    private final Provider<PaymentApi> apiModuleProvider;

    private final Provider<PrefsStore> prefModelProvider;

    private final Provider<SQLite> sqliteProvider;

    private final Provider<UserData> userDataProvider;

    private final Provider<DeviceChecker> checkModuleProvider;

    /**
     * Providers are read in the order of the presenter constructor's parameters. A null from any
     * of them is rejected by the constructor's checks.
     */
    public static CheckServerPresenter newInstance(Provider<PaymentApi> apiModuleProvider, Provider<PrefsStore> prefModelProvider, Provider<SQLite> sqliteProvider, Provider<UserData> userDataProvider, Provider<DeviceChecker> checkModuleProvider) {
        return new CheckServerPresenter(apiModuleProvider.get(), prefModelProvider.get(), sqliteProvider.get(), userDataProvider.get(), checkModuleProvider.get());
    }

    public CheckServerPresenter createInstance() {
        return newInstance(this.apiModuleProvider, this.prefModelProvider, this.sqliteProvider, this.userDataProvider, this.checkModuleProvider);
    }

    public CheckServerPresenterFactory(Provider<PaymentApi> apiModuleProvider, Provider<PrefsStore> prefModelProvider, Provider<SQLite> sqliteProvider, Provider<UserData> userDataProvider, Provider<DeviceChecker> checkModuleProvider) {
        this.apiModuleProvider = apiModuleProvider;
        this.prefModelProvider = prefModelProvider;
        this.sqliteProvider = sqliteProvider;
        this.userDataProvider = userDataProvider;
        this.checkModuleProvider = checkModuleProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public static CheckServerPresenterFactory create(Provider<PaymentApi> apiModuleProvider, Provider<PrefsStore> prefModelProvider, Provider<SQLite> sqliteProvider, Provider<UserData> userDataProvider, Provider<DeviceChecker> checkModuleProvider) {
        return new CheckServerPresenterFactory(apiModuleProvider, prefModelProvider, sqliteProvider, userDataProvider, checkModuleProvider);
    }
}
