/*
 * Dagger factory that builds a BankSettingPresenter from five providers. get() delegates to
 * createFragment, which calls newBankSettingPresenter; that method pulls one value from each
 * provider and passes them to the constructor in its parameter order. No presenter is cached here,
 * so each get() builds a new one.
 */
package com.cytaro.cytaro_app.member_center.settings.bank;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

public final class BankSettingPresenterFactory implements dagger.internal.Factory<BankSettingPresenter> {
  /**
   * The providers are only stored here; none is read until a presenter is built, so dependencies
   * are resolved per presenter rather than at factory construction.
   */
  private final javax.inject.Provider<PaymentApi> apiModuleProvider;

  private final javax.inject.Provider<OtpGenerator> motpModelProvider;

  private final javax.inject.Provider<PrefsStore> prefModelProvider;

  private final javax.inject.Provider<SQLite> sqLiteProvider;

  private final javax.inject.Provider<UserData> userDataProvider;

  public BankSettingPresenterFactory(javax.inject.Provider<PaymentApi> apiModuleProvider,
      javax.inject.Provider<OtpGenerator> motpModelProvider, javax.inject.Provider<PrefsStore> prefModelProvider,
      javax.inject.Provider<SQLite> sqLiteProvider, javax.inject.Provider<UserData> userDataProvider) {
    this.apiModuleProvider = apiModuleProvider;
    this.motpModelProvider = motpModelProvider;
    this.prefModelProvider = prefModelProvider;
    this.sqLiteProvider = sqLiteProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same five providers.
   */
  public static BankSettingPresenterFactory create(
      javax.inject.Provider<PaymentApi> apiModuleProvider, javax.inject.Provider<OtpGenerator> motpModelProvider,
      javax.inject.Provider<PrefsStore> prefModelProvider, javax.inject.Provider<SQLite> sqLiteProvider,
      javax.inject.Provider<UserData> userDataProvider) {
    return new BankSettingPresenterFactory(
        apiModuleProvider, motpModelProvider, prefModelProvider, sqLiteProvider, userDataProvider);
  }

  /** Proxies to {@link BankSettingPresenter#BankSettingPresenter(PaymentApi, OtpGenerator, PrefsStore, SQLite, UserData)}. */
  public static BankSettingPresenter newBankSettingPresenter(
      javax.inject.Provider<PaymentApi> apiModuleProvider,
      javax.inject.Provider<OtpGenerator> motpModelProvider,
      javax.inject.Provider<PrefsStore> prefModelProvider,
      javax.inject.Provider<SQLite> sqLiteProvider,
      javax.inject.Provider<UserData> userDataProvider) {
    // The providers are read here, once each per presenter built, in the order API, OTP generator,
    // prefs, SQLite, user data.
    return new BankSettingPresenter(
        apiModuleProvider.get(),
        motpModelProvider.get(),
        prefModelProvider.get(),
        sqLiteProvider.get(),
        userDataProvider.get());
  }

  public BankSettingPresenter createFragment() {
    return newBankSettingPresenter(
        apiModuleProvider,
        motpModelProvider,
        prefModelProvider,
        sqLiteProvider,
        userDataProvider);
  }

  @Override
  public BankSettingPresenter get() {
    // Every injection request lands here and yields a fresh presenter.
    return createFragment();
  }
}
