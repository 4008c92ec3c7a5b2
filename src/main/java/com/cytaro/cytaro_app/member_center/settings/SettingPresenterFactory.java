/*
 * Factory that creates a new SettingPresenter on each get call, pulling the SQLite store, user
 * data and payment API from their providers in the order the constructor takes them. create only
 * wraps the providers.
 */
package com.cytaro.cytaro_app.member_center.settings;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
   private final Provider<SQLite> sqliteModelProvider;
   private final Provider<UserData> userDataProvider;
   private final Provider<PaymentApi> mApiModuleProvider;
   
   
   public SettingPresenterFactory(Provider<SQLite> sqliteModelProvider, Provider<UserData> userDataProvider, Provider<PaymentApi> mApiModuleProvider) {
      this.sqliteModelProvider = sqliteModelProvider;
      this.userDataProvider = userDataProvider;
      this.mApiModuleProvider = mApiModuleProvider;
   }
   
   
   /**
    * Each call asks every provider again; the constructor rejects a null from any of them.
    */
   public static SettingPresenter newInstance(Provider<SQLite> sqliteModelProvider, Provider<UserData> userDataProvider, Provider<PaymentApi> mApiModuleProvider) {
      return new SettingPresenter(sqliteModelProvider.get(), userDataProvider.get(), mApiModuleProvider.get());
   }

   
   public static SettingPresenterFactory create(Provider<SQLite> sqliteModel, Provider<UserData> userDataProvider, Provider<PaymentApi> mApiModule) {
      return new SettingPresenterFactory(sqliteModel, userDataProvider, mApiModule);
   }

   @Override
   public SettingPresenter get(){
    
      return newInstance(sqliteModelProvider,userDataProvider, mApiModuleProvider);
   }
   
   

}
