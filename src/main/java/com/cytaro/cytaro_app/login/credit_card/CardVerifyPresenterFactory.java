/*
 * Builds CardVerifyPresenter instances for dagger from four providers: a payment type string plus
 * the user data, payment API and SQLite inputs that the basic factory uses. get delegates to
 * newInstance, which reads every provider at that moment and passes the values straight to the
 * presenter constructor. Each call therefore returns a separate presenter with its own
 * verification state. create only wraps the providers.
 */
package com.cytaro.cytaro_app.login.credit_card;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardVerifyPresenterFactory implements Factory<CardVerifyPresenter> {
    private final Provider<UserData> userDataProvider;
    private final Provider<PaymentApi> paymentApiProvider;
    /**
     * Supplies the payment type that the presenter forwards on every verifyCreditCard request.
     */
    private final Provider<String> paymentTypeProvider;
    private final Provider<SQLite> sqliteProvider;

    public CardVerifyPresenterFactory(Provider<UserData> userDataProvider,
                                      Provider<PaymentApi> paymentApiProvider,
                                      Provider<String> paymentTypeProvider,
                                      Provider<SQLite> sqliteProvider) {
        this.userDataProvider = userDataProvider;
        this.paymentApiProvider = paymentApiProvider;
        this.paymentTypeProvider = paymentTypeProvider;
        this.sqliteProvider = sqliteProvider;
    }

    @Override
    public CardVerifyPresenter get() {
        return newInstance(userDataProvider, paymentApiProvider, paymentTypeProvider, sqliteProvider);
    }

    public static CardVerifyPresenter newInstance(Provider<UserData> userDataProvider,
                                                  Provider<PaymentApi> paymentApiProvider,
                                                  Provider<String> paymentTypeProvider,
                                                  Provider<SQLite> sqliteProvider) {
        // Argument order matters: the payment type goes third, before SQLite, to match the
        // presenter constructor.
        return new CardVerifyPresenter(userDataProvider.get(), paymentApiProvider.get(),
                paymentTypeProvider.get(), sqliteProvider.get());
    }

    public static CardVerifyPresenterFactory create(Provider<UserData> userDataProvider,
                                                    Provider<PaymentApi> paymentApiProvider,
                                                    Provider<String> paymentTypeProvider,
                                                    Provider<SQLite> sqliteProvider) {
        return new CardVerifyPresenterFactory(userDataProvider, paymentApiProvider, paymentTypeProvider, sqliteProvider);
    }
}
