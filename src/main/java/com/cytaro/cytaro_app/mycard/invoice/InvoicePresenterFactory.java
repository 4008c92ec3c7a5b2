/*
 * Provides InvoicePresenter instances for Dagger from nine providers, one for each constructor
 * argument. create only stores the providers and calls none of them. get goes through
 * createPresenter, which calls each provider's get once and passes the values in constructor
 * order, so every get call builds a new presenter. That presenter holds whatever values the
 * providers return at that moment.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import dagger.internal.Factory;
import com.google.gson.Gson;
import com.cytaro.storage.FileModel;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.MPG02Credit;
import com.cytaro.module.data.MPG02MerInfo;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.pref.PrefsStore;
import javax.inject.Provider;

/**
 * Holds the providers unread; nothing is resolved until get is called.
 */
public final class InvoicePresenterFactory implements Factory<InvoicePresenter> {
    private final Provider<UserData> userDataProvider;
    private final Provider<FileModel> fileModelProvider;
    private final Provider<String> itemNameProvider;
    private final Provider<PaymentApi> apiModuleProvider;
    private final Provider<MPG02MerInfo> merchantInfoProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PrefsStore> prefModelProvider;
    private final Provider<MPG02TradeInfo> tradeInfoProvider;
    private final Provider<MPG02Credit[]> creditsProvider;

    public InvoicePresenterFactory(final Provider<UserData> userDataProvider,
                                   final Provider<FileModel> fileModelProvider,
                                   final Provider<String> itemNameProvider,
                                   final Provider<PaymentApi> apiModuleProvider,
                                   final Provider<MPG02MerInfo> merchantInfoProvider,
                                   final Provider<Gson> gsonProvider,
                                   final Provider<PrefsStore> prefModelProvider,
                                   final Provider<MPG02TradeInfo> tradeInfoProvider,
                                   final Provider<MPG02Credit[]> creditsProvider) {
        this.userDataProvider = userDataProvider;
        this.fileModelProvider = fileModelProvider;
        this.itemNameProvider = itemNameProvider;
        this.apiModuleProvider = apiModuleProvider;
        this.merchantInfoProvider = merchantInfoProvider;
        this.gsonProvider = gsonProvider;
        this.prefModelProvider = prefModelProvider;
        this.tradeInfoProvider = tradeInfoProvider;
        this.creditsProvider = creditsProvider;
    }

    /**
     * Resolves every provider immediately and in parameter order, so a provider that fails stops
     * the presenter from being built. Its arguments must match the InvoicePresenter constructor
     * order, which ends with trade info and credits.
     */
    public static InvoicePresenter createPresenter(
            final Provider<UserData> userDataProvider,
            final Provider<FileModel> fileModelProvider,
            final Provider<String> itemNameProvider,
            final Provider<PaymentApi> apiModuleProvider,
            final Provider<MPG02MerInfo> merchantInfoProvider,
            final Provider<Gson> gsonProvider,
            final Provider<PrefsStore> prefModelProvider,
            final Provider<MPG02TradeInfo> tradeInfoProvider,
            final Provider<MPG02Credit[]> creditsProvider) {
        return new InvoicePresenter(userDataProvider.get(),
                fileModelProvider.get(),
                itemNameProvider.get(),
                apiModuleProvider.get(),
                merchantInfoProvider.get(),
                gsonProvider.get(),
                prefModelProvider.get(),
                tradeInfoProvider.get(),
                creditsProvider.get());
    }

    /**
     * Only wraps the providers in a factory; no dependency is resolved at this point.
     */
    public static InvoicePresenterFactory create(
            final Provider<UserData> userDataProvider,
            final Provider<FileModel> fileModelProvider,
            final Provider<String> itemNameProvider,
            final Provider<PaymentApi> apiModuleProvider,
            final Provider<MPG02MerInfo> merchantInfoProvider,
            final Provider<Gson> gsonProvider,
            final Provider<PrefsStore> prefModelProvider,
            final Provider<MPG02TradeInfo> tradeInfoProvider,
            final Provider<MPG02Credit[]> creditsProvider) {
        return new InvoicePresenterFactory(userDataProvider,
                fileModelProvider,
                itemNameProvider,
                apiModuleProvider,
                merchantInfoProvider,
                gsonProvider,
                prefModelProvider,
                tradeInfoProvider,
                creditsProvider);
    }

    @Override
    public InvoicePresenter get() {
        return createPresenter(userDataProvider,
                fileModelProvider,
                itemNameProvider,
                apiModuleProvider,
                merchantInfoProvider,
                gsonProvider,
                prefModelProvider,
                tradeInfoProvider,
                creditsProvider);
    }
}
