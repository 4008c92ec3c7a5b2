/*
 * Dagger factory that builds a new UnbindPresenterImpl on each get. It pulls the five dependencies
 * from their providers at that moment, not when the factory is created, so the scope of each
 * provider decides whether presenters share an object.
 */
package com.cytaro.cytaro_app.motp.unbind;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

public final class UnbindPresenterFactory implements Factory<UnbindPresenterImpl> {
   private final Provider<UserData> userDataProvider;
   private final Provider<OtpGenerator> motpModelProvider;
   private final Provider<PrefsStore> prefProvider;
   private final Provider<SQLite> sqliteProvider;
   private final Provider<PaymentApi> apiModuleProvider;

   /**
    * Hands this factory's stored providers to the static builder, so get and createPresenter each
    * return a fresh instance.
    */
   public UnbindPresenterImpl createPresenter() {
      return provideUnbindPresenter(this.userDataProvider, this.motpModelProvider, this.prefProvider, this.sqliteProvider, this.apiModuleProvider);
   }

   /**
    * Calls get on each provider in constructor order: user data, OTP generator, prefs, SQLite,
    * then payment API.
    */
   public static UnbindPresenterImpl provideUnbindPresenter(Provider<UserData> userDataProvider, Provider<OtpGenerator> motpModelProvider, Provider<PrefsStore> prefProvider, Provider<SQLite> sqliteProvider, Provider<PaymentApi> apiModuleProvider) {
      return new UnbindPresenterImpl(
              (UserData) userDataProvider.get(),
              (OtpGenerator) motpModelProvider.get(),
              (PrefsStore) prefProvider.get(),
              (SQLite) sqliteProvider.get(),
              (PaymentApi) apiModuleProvider.get());
   }

   /**
    * Static entry that mirrors the constructor. The providers are stored exactly as given, with no
    * checks.
    */
   public static UnbindPresenterFactory create(
           Provider<UserData> userDataProvider,
           Provider<OtpGenerator> motpModelProvider,
           Provider<PrefsStore> prefProvider,
           Provider<SQLite> sqliteProvider,
           Provider<PaymentApi> apiModuleProvider) {
      return new UnbindPresenterFactory(userDataProvider, motpModelProvider, prefProvider, sqliteProvider, apiModuleProvider);
   }

   public UnbindPresenterFactory(Provider<UserData> userDataProvider, Provider<OtpGenerator> motpModelProvider, Provider<PrefsStore> prefProvider, Provider<SQLite> sqliteProvider, Provider<PaymentApi> apiModuleProvider) {
      this.userDataProvider = userDataProvider;
      this.motpModelProvider = motpModelProvider;
      this.prefProvider = prefProvider;
      this.sqliteProvider = sqliteProvider;
      this.apiModuleProvider = apiModuleProvider;
   }

   @Override
   public UnbindPresenterImpl get() {
      return createPresenter();
   }
}
