/*
 * Builds the bank-input presenter for Dagger from six providers held in final fields. get()
 * delegates to newInstance, which calls get() once on every provider and passes the results to the
 * BankPresenterImpl constructor. Each get() therefore yields a new presenter with freshly
 * requested dependencies. The static create and newInstance methods let callers build the factory,
 * or a presenter, without an existing factory instance.
 */
package com.cytaro.cytaro_app.paytax.input_bank;

import com.google.gson.Gson;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.payment2.PaymentService;
import com.cytaro.storage.FileModel;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

public final class BankPresenterFactory implements Factory<BankPresenterImpl> {
  /**
   * Supplies the tax-parameter map that the presenter fills in on submit.
   */
  private final Provider<HashMap<String, String>> taxParamsProvider;

  private final Provider<UserData> userInfoProvider;

  private final Provider<FileModel> preferencesProvider;

  private final Provider<PaymentApi> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PaymentService> resultStoreProvider;

  public BankPresenterFactory(Provider<HashMap<String, String>> taxParamsProvider, Provider<UserData> userInfoProvider, Provider<FileModel> preferencesProvider, Provider<PaymentApi> apiServiceProvider, Provider<Gson> gsonProvider, Provider<PaymentService> resultStoreProvider) {
    this.taxParamsProvider = taxParamsProvider;
    this.userInfoProvider = userInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.resultStoreProvider = resultStoreProvider;
  }

  @Override
  public BankPresenterImpl get() {
    return newInstance(taxParamsProvider, userInfoProvider, preferencesProvider, apiServiceProvider, gsonProvider, resultStoreProvider);
  }

  public static BankPresenterFactory create(Provider<HashMap<String, String>> taxParamsProvider, Provider<UserData> userInfoProvider, Provider<FileModel> preferencesProvider, Provider<PaymentApi> apiServiceProvider, Provider<Gson> gsonProvider, Provider<PaymentService> resultStoreProvider) {
    return new BankPresenterFactory(taxParamsProvider, userInfoProvider, preferencesProvider, apiServiceProvider, gsonProvider, resultStoreProvider);
  }

  public static BankPresenterImpl newInstance(Provider<HashMap<String, String>> taxParamsProvider, Provider<UserData> userInfoProvider, Provider<FileModel> preferencesProvider, Provider<PaymentApi> apiServiceProvider, Provider<Gson> gsonProvider, Provider<PaymentService> resultStoreProvider) {
    // Arguments follow the constructor's order: tax params, user data, FileModel (kept as
    // preferences), PaymentApi, Gson, PaymentService (kept as bankRepository). Providers are read
    // left to right, so any side effects of their get() calls happen in that order.
    return new BankPresenterImpl(taxParamsProvider.get(), userInfoProvider.get(), preferencesProvider.get(), apiServiceProvider.get(), gsonProvider.get(), resultStoreProvider.get());
  }
}
