/*
 * Dagger factory that builds a BankBindPresenter from four providers for user data, the payment
 * API, the one-time-password generator and the SQLite helper. get() delegates to createPresenter,
 * which passes the stored providers to the static provideBankBindPresenter. That method resolves
 * each provider on every call, so each get() returns a new presenter, and the providers' own
 * scoping decides whether the dependencies are shared.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.bind;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankBindPresenterFactory implements Factory {

    private final Provider<UserData> userDataProvider;


    private final Provider<PaymentApi> apiModuleProvider;

    private final Provider<OtpGenerator> motpModelProvider;

    private final Provider<SQLite> sqliteDatabaseProvider;

    public BankBindPresenterFactory(Provider<UserData> userDataProvider,
                                    Provider<PaymentApi> apiModuleProvider, Provider<OtpGenerator> motpModelProvider,
                                    Provider<SQLite> sqliteDatabaseProvider) {

        this.userDataProvider = userDataProvider;
        this.apiModuleProvider = apiModuleProvider;
        this.motpModelProvider = motpModelProvider;
        this.sqliteDatabaseProvider = sqliteDatabaseProvider;
    }

    /**
     * Calls get() on each provider in argument order and hands the results to the constructor; it
     * needs no factory instance.
     */
    public static BankBindPresenter provideBankBindPresenter(Provider<UserData> userDataProvider,
                                                             Provider<PaymentApi> apiModuleProvider, Provider<OtpGenerator> motpModelProvider,
                                                             Provider<SQLite> sqliteDatabaseProvider) {

        return new BankBindPresenter(
                userDataProvider.get(),
                apiModuleProvider.get(),
                motpModelProvider.get(),
                sqliteDatabaseProvider.get()
        );

    }


    /**
     * Only stores the providers; nothing is resolved until get() or createPresenter is called.
     */
    public static BankBindPresenterFactory newBankBindPresenterFactory(Provider<UserData> userDataProvider,
                                                                       Provider<PaymentApi> apiModuleProvider,
                                                                       Provider<OtpGenerator> motpModelProvider,
                                                                       Provider<SQLite> sqliteDatabaseProvider) {

        return new BankBindPresenterFactory(
                userDataProvider,
                apiModuleProvider,
                motpModelProvider,
                sqliteDatabaseProvider
        );
    }


    public BankBindPresenter createPresenter() {

        return provideBankBindPresenter(
                userDataProvider,
                apiModuleProvider,
                motpModelProvider,
                sqliteDatabaseProvider);
    }

    /**
     * Factory is used as a raw type, so this returns Object and callers have to cast to
     * BankBindPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
