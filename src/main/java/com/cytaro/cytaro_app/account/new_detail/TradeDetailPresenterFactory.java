/*
 * Builds a new TradeDetailPresenter on every get() call, drawing all nine constructor arguments
 * from the providers it holds. get() delegates to getPresenter(), which hands the stored providers
 * to the static newPresenter. newPresenter calls get() once on each provider and passes the
 * results to the presenter in constructor order. The static create mirrors the constructor, so
 * callers can build the factory without new.
 */
package com.cytaro.cytaro_app.account.new_detail;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeDetailPresenterFactory implements Factory {
    /**
     * Each provider feeds one presenter constructor parameter, and they are stored in that same
     * order. The provider names follow the presenter's field names rather than its parameter
     * names, so settingsRepositoryProvider feeds the otpRepository parameter.
     */
    private final Provider<Integer> tradeIdProvider;
    private final Provider<OtpGenerator> settingsRepositoryProvider;
    private final Provider<PrefsStore> argueStatusProvider;
    private final Provider<TradeDetail> tradeDetailProvider;
    private final Provider<TradeRecord> tradeRecordProvider;
    private final Provider<UserData> merchantInfoProvider;
    private final Provider<PaymentApi> argueApiProvider;
    private final Provider<TradeDetailContract.TradeDetailView> viewProvider;
    private final Provider<TradeFrom> accountTypeProvider;

    public TradeDetailPresenterFactory(
            Provider<Integer> tradeIdProvider,
            Provider<OtpGenerator> settingsRepositoryProvider,
            Provider<PrefsStore> argueStatusProvider,
            Provider<TradeDetail> tradeDetailProvider,
            Provider<TradeRecord> tradeRecordProvider,
            Provider<UserData> merchantInfoProvider,
            Provider<PaymentApi> argueApiProvider,
            Provider<TradeDetailContract.TradeDetailView> viewProvider,
            Provider<TradeFrom> accountTypeProvider) {
        this.tradeIdProvider = tradeIdProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.argueStatusProvider = argueStatusProvider;
        this.tradeDetailProvider = tradeDetailProvider;
        this.tradeRecordProvider = tradeRecordProvider;
        this.merchantInfoProvider = merchantInfoProvider;
        this.argueApiProvider = argueApiProvider;
        this.viewProvider = viewProvider;
        this.accountTypeProvider = accountTypeProvider;
    }

    /**
     * Values are fetched at call time, so each presenter gets whatever the providers return at
     * that moment. The Integer from tradeIdProvider is unboxed into the int parameter, so a null
     * there throws NullPointerException.
     */
    public static TradeDetailPresenter newPresenter(
            Provider<Integer> tradeIdProvider, Provider<OtpGenerator> settingsRepositoryProvider, Provider<PrefsStore> argueStatusProvider, Provider<TradeDetail> tradeDetailProvider, Provider<TradeRecord> tradeRecordProvider, Provider<UserData> merchantInfoProvider, Provider<PaymentApi> argueApiProvider, Provider<TradeDetailContract.TradeDetailView> viewProvider, Provider<TradeFrom> accountTypeProvider) {
        return new TradeDetailPresenter(tradeIdProvider.get(), settingsRepositoryProvider.get(), argueStatusProvider.get(), tradeDetailProvider.get(), tradeRecordProvider.get(), merchantInfoProvider.get(), argueApiProvider.get(), viewProvider.get(), accountTypeProvider.get());
    }

    public static TradeDetailPresenterFactory create(
            Provider<Integer> tradeIdProvider,
            Provider<OtpGenerator> settingsRepositoryProvider,
            Provider<PrefsStore> argueStatusProvider,
            Provider<TradeDetail> tradeDetailProvider,
            Provider<TradeRecord> tradeRecordProvider,
            Provider<UserData> merchantInfoProvider,
            Provider<PaymentApi> argueApiProvider,
            Provider<TradeDetailContract.TradeDetailView> viewProvider,
            Provider<TradeFrom> accountTypeProvider) {
        return new TradeDetailPresenterFactory(
                tradeIdProvider,
                settingsRepositoryProvider,
                argueStatusProvider,
                tradeDetailProvider,
                tradeRecordProvider,
                merchantInfoProvider,
                argueApiProvider,
                viewProvider,
                accountTypeProvider);
    }

    /**
     * Nothing is cached: each call runs every provider again and returns a separate presenter.
     */
    public TradeDetailPresenter getPresenter() {
        return newPresenter(
                tradeIdProvider, settingsRepositoryProvider, argueStatusProvider, tradeDetailProvider, tradeRecordProvider, merchantInfoProvider, argueApiProvider, viewProvider, accountTypeProvider);
    }

    /**
     * The return type is Object because the class implements the raw Factory interface. Callers
     * that need the typed presenter can use getPresenter() directly.
     */
    @Override
    public Object get() {
        return getPresenter();
    }
}
