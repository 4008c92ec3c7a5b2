/*
 * Builds a RegisterFinishedPresenter on each get() by taking one value from each of six providers,
 * in the constructor's argument order: token, member id, payment API, prefs store, database and
 * user data. The providers are stored as given and read only at get() time, so every call creates
 * a new presenter from whatever the providers return at that moment.
 */
package com.cytaro.cytaro_app.register.registered_result;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterFinishedPresenter_Factory implements Factory<RegisterFinishedPresenter> {
    private final Provider<String> tokenProvider;
    private final Provider<String> memIdProvider;
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<PrefsStore> prefsProvider;
    private final Provider<SQLite> sqliteProvider;
    private final Provider<UserData> userDataProvider;

    /**
     * Unlike create, this resolves every provider immediately and returns a finished presenter.
     */
    public static final RegisterFinishedPresenter newInstance(Provider<String> token, Provider<String> memId, Provider<PaymentApi> apiModule, Provider<PrefsStore> prefs, Provider<SQLite> sqlite, Provider<UserData> userData) {
        return new RegisterFinishedPresenter(token.get(), memId.get(), apiModule.get(), prefs.get(), sqlite.get(), userData.get());
    }

    public static final RegisterFinishedPresenter_Factory create(Provider<String> token, Provider<String> memId, Provider<PaymentApi> apiModule, Provider<PrefsStore> prefs, Provider<SQLite> sqlite, Provider<UserData> userData) {
        return new RegisterFinishedPresenter_Factory(token, memId, apiModule, prefs, sqlite, userData);
    }

    public RegisterFinishedPresenter_Factory(Provider<String> token, Provider<String> memId, Provider<PaymentApi> apiModule, Provider<PrefsStore> prefs, Provider<SQLite> sqlite, Provider<UserData> userData) {
        this.tokenProvider = token;
        this.memIdProvider = memId;
        this.apiModuleProvider = apiModule;
        this.prefsProvider = prefs;
        this.sqliteProvider = sqlite;
        this.userDataProvider = userData;
    }

    @Override
    public RegisterFinishedPresenter get() {
        return newInstance(this.tokenProvider, this.memIdProvider, this.apiModuleProvider, this.prefsProvider, this.sqliteProvider, this.userDataProvider);
    }
}
