package com.cytaro.cytaro_app.account.other;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the other-trade presenter; the providers come in the order of its constructor. */
public final class ArgueActionPresenterFactory implements Factory<ArgueActionPresenter> {
    /**
     * The eight providers are stored as given, and each is asked for a value only when get()
     * builds a presenter.
     */
    private final Provider<OtpGenerator> otp;
    private final Provider<PrefsStore> prefs;
    private final Provider<PaymentApi> api;
    private final Provider<UserData> userData;
    private final Provider<TradeDetail> detail;
    private final Provider<TradeRecord> record;
    private final Provider<TradeFrom> from;
    private final Provider<TradeOtherContract.TradeOtherView> view;

    private ArgueActionPresenterFactory(Provider<OtpGenerator> otp, Provider<PrefsStore> prefs, Provider<PaymentApi> api, Provider<UserData> userData,
                                        Provider<TradeDetail> detail, Provider<TradeRecord> record, Provider<TradeFrom> from, Provider<TradeOtherContract.TradeOtherView> view) {
        this.otp = otp;
        this.prefs = prefs;
        this.api = api;
        this.userData = userData;
        this.detail = detail;
        this.record = record;
        this.from = from;
        this.view = view;
    }

    @Override
    public ArgueActionPresenter get() {
        // A new presenter on every call with a fresh value from each provider. Nothing is cached
        // here, so any sharing depends on the providers passed in.
        return new ArgueActionPresenter(otp.get(), prefs.get(), api.get(), userData.get(), detail.get(), record.get(), from.get(), view.get());
    }

    /**
     * The constructor is private, so instances come only from this static entry point.
     */
    public static ArgueActionPresenterFactory create(Provider<OtpGenerator> otp, Provider<PrefsStore> prefs, Provider<PaymentApi> api, Provider<UserData> userData,
                                                     Provider<TradeDetail> detail, Provider<TradeRecord> record, Provider<TradeFrom> from, Provider<TradeOtherContract.TradeOtherView> view) {
        return new ArgueActionPresenterFactory(otp, prefs, api, userData, detail, record, from, view);
    }
}
