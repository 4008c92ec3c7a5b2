/*
 * Builds list presenters from four providers for user data, database, stored type and payment API.
 * get forwards the held providers to newPresenter, which draws one value from each and calls the
 * presenter constructor, so every get returns a new presenter.
 */
package com.cytaro.cytaro_app.mycard.mycard_list;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardListPresenterFactory
implements Factory<MyCardListPresenter> {
    private final Provider<UserData> userDataProvider;
    private final Provider<SQLite> databaseProvider;
    private final Provider<Integer> storedTypeProvider;
    private final Provider<PaymentApi> paymentApiProvider;

    @Override
    public MyCardListPresenter get() {
        return MyCardListPresenterFactory.newPresenter(this.userDataProvider, this.databaseProvider, this.storedTypeProvider, this.paymentApiProvider);
    }

    /**
     * Unboxes the stored type with intValue, so a provider that returns null throws
     * NullPointerException here. Providers are called in argument order.
     */
    public static MyCardListPresenter newPresenter(Provider<UserData> userData, Provider<SQLite> database, Provider<Integer> storedType, Provider<PaymentApi> paymentApi) {
        return new MyCardListPresenter(userData.get(), database.get(), storedType.get().intValue(), paymentApi.get());
    }

    public MyCardListPresenterFactory(Provider<UserData> userDataProvider, Provider<SQLite> databaseProvider, Provider<Integer> storedTypeProvider, Provider<PaymentApi> paymentApiProvider) {
        this.userDataProvider = userDataProvider;
        this.databaseProvider = databaseProvider;
        this.storedTypeProvider = storedTypeProvider;
        this.paymentApiProvider = paymentApiProvider;
    }

    /**
     * Static alternative to the constructor; it stores the providers without calling any of them.
     */
    public static MyCardListPresenterFactory create(Provider<UserData> userData, Provider<SQLite> database, Provider<Integer> storedType, Provider<PaymentApi> paymentApi) {
        return new MyCardListPresenterFactory(userData, database, storedType, paymentApi);
    }
}
