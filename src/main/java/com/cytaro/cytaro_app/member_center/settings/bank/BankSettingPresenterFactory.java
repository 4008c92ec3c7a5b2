package com.cytaro.cytaro_app.member_center.settings.bank;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

/**
 * Factory that builds a new presenter from five providers each time one is requested.
 */
public final class BankSettingPresenterFactory implements a.b.c_2 {
  private final javax.a.a_2<PaymentApi> apiModuleProvider;

  private final javax.a.a_2<OtpGenerator> motpModelProvider;

  private final javax.a.a_2<PrefsStore> prefModelProvider;

  private final javax.a.a_2<SQLite> sqLiteProvider;

  private final javax.a.a_2<UserData> userDataProvider;

  public BankSettingPresenterFactory(javax.a.a_2<PaymentApi> apiModuleProvider,
      javax.a.a_2<OtpGenerator> motpModelProvider, javax.a.a_2<PrefsStore> prefModelProvider,
      javax.a.a_2<SQLite> sqLiteProvider, javax.a.a_2<UserData> userDataProvider) {
    this.apiModuleProvider = apiModuleProvider;
    this.motpModelProvider = motpModelProvider;
    this.prefModelProvider = prefModelProvider;
    this.sqLiteProvider = sqLiteProvider;
    this.userDataProvider = userDataProvider;
  }

  public static BankSettingPresenterFactory create(
      javax.a.a_2<PaymentApi> apiModuleProvider, javax.a.a_2<OtpGenerator> motpModelProvider,
      javax.a.a_2<PrefsStore> prefModelProvider, javax.a.a_2<SQLite> sqLiteProvider,
      javax.a.a_2<UserData> userDataProvider) {
    return new BankSettingPresenterFactory(
        apiModuleProvider, motpModelProvider, prefModelProvider, sqLiteProvider, userDataProvider);
  }

  /** Proxies to {@link BankSettingPresenter#BankSettingPresenter(PaymentApi, OtpGenerator, PrefsStore, SQLite, UserData)}. */
  public static BankSettingPresenter newBankSettingPresenter(
      javax.a.a_2<PaymentApi> apiModuleProvider,
      javax.a.a_2<OtpGenerator> motpModelProvider,
      javax.a.a_2<PrefsStore> prefModelProvider,
      javax.a.a_2<SQLite> sqLiteProvider,
      javax.a.a_2<UserData> userDataProvider) {
    // Each provider is called once per presenter, so every new presenter gets whatever instances
    // the providers hand out at that moment.
    return new BankSettingPresenter(
        apiModuleProvider.b(),
        motpModelProvider.b(),
        prefModelProvider.b(),
        sqLiteProvider.b(),
        userDataProvider.b());
  }

  /**
   * Despite the name, this returns a presenter rather than a fragment.
   */
  public BankSettingPresenter createFragment() {
    return newBankSettingPresenter(
        apiModuleProvider,
        motpModelProvider,
        prefModelProvider,
        sqLiteProvider,
        userDataProvider);
  }

  @Override
  public Object b() {
    // The factory interface method. It delegates so that each call builds a separate presenter.
    return createFragment();
  }
}
