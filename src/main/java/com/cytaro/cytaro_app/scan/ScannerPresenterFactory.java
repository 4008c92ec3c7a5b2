package com.cytaro.cytaro_app.scan;

import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the scanner's presenter from the member, the local database, the settings and the API. */
public final class ScannerPresenterFactory implements Factory<ScannerContract.ScannerPresenter> {
    private final Provider<UserData> userData;
    private final Provider<SQLite> database;
    private final Provider<PrefsStore> prefs;
    private final Provider<PaymentApi> api;

    private ScannerPresenterFactory(Provider<UserData> userData, Provider<SQLite> database, Provider<PrefsStore> prefs, Provider<PaymentApi> api) {
        this.userData = userData;
        this.database = database;
        this.prefs = prefs;
        this.api = api;
    }

    @Override
    public ScannerContract.ScannerPresenter get() {
        // Each get() builds a new presenter with a fresh instance from each provider at that
        // moment.
        return new ScanPresenter(userData.get(), database.get(), prefs.get(), api.get());
    }

    /**
     * This is the only way to make the factory, as the constructor is private.
     */
    public static ScannerPresenterFactory create(Provider<UserData> userData, Provider<SQLite> database, Provider<PrefsStore> prefs, Provider<PaymentApi> api) {
        return new ScannerPresenterFactory(userData, database, prefs, api);
    }
}
