/*
 * Factory that builds a new GesturePwdPresenter on each get call, reading the preference store,
 * payment API and user data from their providers at that moment. create only wraps the three
 * providers; newInstance performs the same construction and can be called directly with providers.
 */
package com.cytaro.cytaro_app.member_center.security.gesturePwd;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.pref.PrefsStore;

import javax.inject.Provider;

public final class GesturePwdPresenterFactory implements Factory<GesturePwdPresenter> {
   private final Provider<PrefsStore> prefModelProvider;
   private final Provider<PaymentApi> mApiModuleProvider;
   private final Provider<UserData> mUserDataProvider;
   
   
   public GesturePwdPresenterFactory(Provider<PrefsStore> prefModelProvider, Provider<PaymentApi> mApiModuleProvider, Provider<UserData> mUserDataProvider) {
      this.prefModelProvider = prefModelProvider;
      this.mApiModuleProvider = mApiModuleProvider;
      this.mUserDataProvider = mUserDataProvider;
   }
   
   
   /**
    * Calls get on each provider at every call, so the presenter receives whatever instances those
    * providers return; the constructor rejects a null from any of them.
    */
   public static GesturePwdPresenter newInstance(Provider<PrefsStore> prefModelProvider, Provider<PaymentApi> mApiModuleProvider, Provider<UserData> mUserDataProvider) {
      return new GesturePwdPresenter(prefModelProvider.get(), mApiModuleProvider.get(), mUserDataProvider.get());
   }

   
   public static GesturePwdPresenterFactory create(Provider<PrefsStore> prefModelProvider,
         Provider<PaymentApi> mApiModuleProvider, Provider<UserData> mUserDataProvider) {
      return new GesturePwdPresenterFactory(prefModelProvider, mApiModuleProvider, mUserDataProvider);
   }

   /**
    * Nothing is cached, so two calls give two separate presenters, each with its own patternSet
    * flag.
    */
   @Override
   public GesturePwdPresenter get(){
    
      return newInstance(prefModelProvider,mApiModuleProvider, mUserDataProvider);
   }
   
   

}
