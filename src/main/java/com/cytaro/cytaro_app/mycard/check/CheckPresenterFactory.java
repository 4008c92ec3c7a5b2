/*
 * Dagger Factory that builds a CheckPresenter from seven providers, one per constructor argument.
 * Each get() asks every provider for its value and constructs a new presenter, so this class never
 * hands out a shared presenter. create and newCheckPresenter offer the same construction as static
 * entry points.
 */
package com.cytaro.cytaro_app.mycard.check;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.Invoice;
import com.cytaro.module.data.MPG02MerInfo;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPresenterFactory implements Factory<CheckPresenter> {
    private final Provider<PaymentApi> apiModuleProvider;

    private final Provider<UserData> userDataProvider;

    /**
     * Two providers share the String type, so only their position in the constructor and in
     * newCheckPresenter separates payment tool from item name; swapping them still compiles.
     */
    private final Provider<String> paymentToolProvider;

    private final Provider<String> itemNameProvider;

    private final Provider<MPG02MerInfo> merchantInfoProvider;

    private final Provider<MPG02TradeInfo> tradeInfoProvider;

    private final Provider<Invoice> invoiceProvider;

    public CheckPresenterFactory(
            Provider<PaymentApi> apiModuleProvider,
            Provider<UserData> userDataProvider,
            Provider<String> paymentToolProvider,
            Provider<String> itemNameProvider,
            Provider<MPG02MerInfo> merchantInfoProvider,
            Provider<MPG02TradeInfo> tradeInfoProvider,
            Provider<Invoice> invoiceProvider) {
        this.apiModuleProvider = apiModuleProvider;
        this.userDataProvider = userDataProvider;
        this.paymentToolProvider = paymentToolProvider;
        this.itemNameProvider = itemNameProvider;
        this.merchantInfoProvider = merchantInfoProvider;
        this.tradeInfoProvider = tradeInfoProvider;
        this.invoiceProvider = invoiceProvider;
    }

    @Override
    public CheckPresenter get() {
        // Delegates to the static builder so that injection and direct calls construct presenters
        // the same way.
        return newCheckPresenter(apiModuleProvider, userDataProvider, paymentToolProvider, itemNameProvider, merchantInfoProvider, tradeInfoProvider, invoiceProvider);
    }

    public static CheckPresenterFactory create(
            Provider<PaymentApi> apiModuleProvider,
            Provider<UserData> userDataProvider,
            Provider<String> paymentToolProvider,
            Provider<String> itemNameProvider,
            Provider<MPG02MerInfo> merchantInfoProvider,
            Provider<MPG02TradeInfo> tradeInfoProvider,
            Provider<Invoice> invoiceProvider) {
        return new CheckPresenterFactory(apiModuleProvider, userDataProvider, paymentToolProvider, itemNameProvider, merchantInfoProvider, tradeInfoProvider, invoiceProvider);
    }

    public static CheckPresenter newCheckPresenter(Provider<PaymentApi> apiModuleProvider, Provider<UserData> userDataProvider,
                                                   Provider<String> paymentToolProvider, Provider<String> itemNameProvider,
                                                   Provider<MPG02MerInfo> merchantInfoProvider,
                                                   Provider<MPG02TradeInfo> tradeInfoProvider, Provider<Invoice> invoiceProvider) {
        // Providers are resolved in the order of CheckPresenter's constructor parameters; a
        // provider that returns null passes null straight into the presenter.
        return new CheckPresenter(apiModuleProvider.get(), userDataProvider.get(), paymentToolProvider.get(), itemNameProvider.get(), merchantInfoProvider.get(), tradeInfoProvider.get(), invoiceProvider.get());
    }
}
