/*
 * Builds a WithdrawPresenter from four providers, asking each provider for a value every time a
 * presenter is made. create wraps the providers in a factory whose get delegates to newInstance.
 * newInstance can also be called directly with providers.
 */
package com.cytaro.cytaro_app.withdraw;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawPresenterFactory implements Factory<WithdrawPresenter> {
    /**
     * The providers are kept unresolved, and their get runs only inside newInstance, once per
     * presenter built.
     */
    private final Provider<UserData> objectProvider;;
    private final Provider<PrefsStore> apiProvider;;
    private final Provider<SQLite> databaseProvider;;
    private final Provider<PaymentApi> moduleProvider;;

    public WithdrawPresenterFactory(Provider<UserData> objectProvider, Provider<PrefsStore> apiProvider, Provider<SQLite> databaseProvider, Provider<PaymentApi> moduleProvider) {
        super();
        this.objectProvider = objectProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public WithdrawPresenter get() {
        // Delegates to newInstance, so factory instances and direct callers build presenters the
        // same way.
        return newInstance(this.objectProvider, this.apiProvider, this.databaseProvider, this.moduleProvider);
    }

    public static WithdrawPresenter newInstance(Provider<UserData> object, Provider<PrefsStore> api, Provider<SQLite> database, Provider<PaymentApi> module) {
        // The argument order follows the types UserData, PrefsStore, SQLite, PaymentApi,
        // which is the order the constructor receives them in.
        return new WithdrawPresenter(object.get(), api.get(), database.get(), module.get());
    }

    public static WithdrawPresenterFactory create(Provider<UserData> object, Provider<PrefsStore> api, Provider<SQLite> database, Provider<PaymentApi> module) {
        return new WithdrawPresenterFactory(object, api, database, module);
    }
}
