package com.cytaro.cytaro_app.mycard.stored;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SqlTaskRunner;

public final class MyCardStoredProvider implements a.b.c_2 {
    private final javax.a.a_2<UserData> accountProvider;

    private final javax.a.a_2<PaymentApi> paymentProvider;

    private final javax.a.a_2<SqlTaskRunner> databaseProvider;

    public MyCardStoredProvider(javax.a.a_2<UserData> accountProvider, javax.a.a_2<PaymentApi> paymentProvider, javax.a.a_2<SqlTaskRunner> databaseProvider) {
        this.accountProvider = accountProvider;
        this.paymentProvider = paymentProvider;
        this.databaseProvider = databaseProvider;
    }

    public static MyCardStorePresenter newPresenter(javax.a.a_2<UserData> accountProvider, javax.a.a_2<PaymentApi> paymentProvider, javax.a.a_2<SqlTaskRunner> databaseProvider) {
        return new MyCardStorePresenter(accountProvider.b(), paymentProvider.b(), databaseProvider.b());
    }

    public static MyCardStoredProvider create(javax.a.a_2<UserData> accountProvider, javax.a.a_2<PaymentApi> paymentProvider, javax.a.a_2<SqlTaskRunner> databaseProvider) {
        return new MyCardStoredProvider(accountProvider, paymentProvider, databaseProvider);
    }

    public MyCardStorePresenter createPresenter() {
        return newPresenter(accountProvider, paymentProvider, databaseProvider);
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
