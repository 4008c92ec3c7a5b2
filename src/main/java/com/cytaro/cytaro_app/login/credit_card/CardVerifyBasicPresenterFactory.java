/*
 * Builds CardVerifyBasicPresenter instances from three providers by implementing dagger's Factory
 * interface. get delegates to newInstance, which reads the user data, payment API and SQLite
 * values from their providers at call time, so each get builds a new presenter. create is the
 * static entry point that wraps the providers in a factory.
 */
package com.cytaro.cytaro_app.login.credit_card;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardVerifyBasicPresenterFactory implements Factory<CardVerifyBasicPresenter> {
    private final Provider<UserData> userDataProvider;
    private final Provider<PaymentApi> paymentApiProvider;
    private final Provider<SQLite> sqliteProvider;

    public CardVerifyBasicPresenterFactory(Provider<UserData> userDataProvider,
                                           Provider<PaymentApi> paymentApiProvider,
                                           Provider<SQLite> sqliteProvider) {
        this.userDataProvider = userDataProvider;
        this.paymentApiProvider = paymentApiProvider;
        this.sqliteProvider = sqliteProvider;
    }

    @Override
    public CardVerifyBasicPresenter get() {
        // There is no caching: two get calls give two presenters, each with its own view and
        // postData state.
        return newInstance(userDataProvider, paymentApiProvider, sqliteProvider);
    }

    public static CardVerifyBasicPresenter newInstance(Provider<UserData> userDataProvider,
                                                       Provider<PaymentApi> paymentApiProvider,
                                                       Provider<SQLite> sqliteProvider) {
        // Providers are read in constructor-argument order: user data, payment API, then SQLite.
        return new CardVerifyBasicPresenter(userDataProvider.get(), paymentApiProvider.get(),
                sqliteProvider.get());
    }

    public static CardVerifyBasicPresenterFactory create(Provider<UserData> userDataProvider,
                                                         Provider<PaymentApi> paymentApiProvider,
                                                         Provider<SQLite> sqliteProvider) {
        return new CardVerifyBasicPresenterFactory(userDataProvider, paymentApiProvider, sqliteProvider);
    }
}
