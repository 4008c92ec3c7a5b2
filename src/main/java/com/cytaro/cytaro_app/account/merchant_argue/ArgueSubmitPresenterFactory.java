package com.cytaro.cytaro_app.account.merchant_argue;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the dispute presenter from the member, the trade record and the payment API. */
public final class ArgueSubmitPresenterFactory implements Factory<ArgueSubmitPresenter> {
    /**
     * The providers are read on every get, so each get builds a new presenter.
     */
    private final Provider<UserData> sessionProvider;
    private final Provider<TradeRecord> recordProvider;
    private final Provider<PaymentApi> serviceProvider;

    /**
     * Private; instances come from create.
     */
    private ArgueSubmitPresenterFactory(Provider<UserData> sessionProvider, Provider<TradeRecord> recordProvider, Provider<PaymentApi> serviceProvider) {
        this.sessionProvider = sessionProvider;
        this.recordProvider = recordProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ArgueSubmitPresenter get() {
        return new ArgueSubmitPresenter(sessionProvider.get(), recordProvider.get(), serviceProvider.get());
    }

    public static ArgueSubmitPresenterFactory create(Provider<UserData> sessionProvider, Provider<TradeRecord> recordProvider, Provider<PaymentApi> serviceProvider) {
        return new ArgueSubmitPresenterFactory(sessionProvider, recordProvider, serviceProvider);
    }
}
