/*
 * Builds SmsVerifyPresenter instances for Dagger. The instance form keeps four providers and, on
 * each get(), hands them to the static providePresenter, which pulls one value from each and calls
 * the presenter constructor. The static create and providePresenter let generated code build a
 * factory or a presenter without holding an instance.
 */
package com.cytaro.cytaro_app.verify.sms;

import javax.inject.Provider;

import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.timer.CountdownController;
import com.cytaro.cytaro_app.verify.VerifyData;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory {
   private final Provider<PaymentApi> apiModuleProvider;
   private final Provider<CountdownController> reciprocalModelProvider;
   private final Provider<Integer> channelProvider;
   private final Provider<VerifyData> verifyDataProvider;

   /**
    * get() delegates here; this method returns the concrete presenter type instead of the raw
    * Object that get() returns.
    */
   public SmsVerifyPresenter createPresenter() {
      return providePresenter(this.apiModuleProvider, this.reciprocalModelProvider, this.channelProvider, this.verifyDataProvider);
   }

   public PresenterFactory(Provider<PaymentApi> apiModuleProvider, Provider<CountdownController> reciprocalModelProvider, Provider<Integer> channelProvider, Provider<VerifyData> verifyDataProvider) {
      super();
      this.apiModuleProvider = apiModuleProvider;
      this.reciprocalModelProvider = reciprocalModelProvider;
      this.channelProvider = channelProvider;
      this.verifyDataProvider = verifyDataProvider;
   }

   @Override
   public Object get() {
      return this.createPresenter();
   }

   public static PresenterFactory create(Provider<PaymentApi> apiModuleProvider, Provider<CountdownController> reciprocalModelProvider, Provider<Integer> channelProvider, Provider<VerifyData> verifyDataProvider) {
      return new PresenterFactory(apiModuleProvider, reciprocalModelProvider, channelProvider, verifyDataProvider);
   }

   public static SmsVerifyPresenter providePresenter(Provider<PaymentApi> apiModuleProvider, Provider<CountdownController> reciprocalModelProvider, Provider<Integer> channelProvider, Provider<VerifyData> verifyDataProvider) {
      // Each call asks every provider once, so each call makes a new presenter and nothing is
      // cached here. The channel Integer is unboxed, so its provider must not yield null.
      return new SmsVerifyPresenter(apiModuleProvider.get(), reciprocalModelProvider.get(), channelProvider.get().intValue(), verifyDataProvider.get());
   }
}
