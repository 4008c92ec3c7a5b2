/*
 * Dagger factory that constructs a new RegisterPresenter on each get() from five injected
 * providers: a PaymentApi, RegisterData, VerifyData, a Gson and a FileModel. The constructor only
 * stores the providers, and provideRegisterPresenter resolves them. Each dependency is therefore
 * fetched at the moment a presenter is requested, not when the factory is built.
 */
package com.cytaro.cytaro_app.register;

import com.google.gson.Gson;
import com.cytaro.storage.FileModel;
import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.verify.VerifyData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<PaymentApi> moduleProvider;

  private final Provider<RegisterData> registerDataProvider;

  private final Provider<VerifyData> verifyProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FileModel> serviceProvider;

  public RegisterPresenterFactory(Provider<PaymentApi> moduleProvider,
      Provider<RegisterData> registerDataProvider, Provider<VerifyData> verifyProvider,
      Provider<Gson> gsonProvider, Provider<FileModel> serviceProvider) {
    this.moduleProvider = moduleProvider;
    this.registerDataProvider = registerDataProvider;
    this.verifyProvider = verifyProvider;
    this.gsonProvider = gsonProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Nothing is cached here, so two get() calls yield two presenters, though they may share
    // whatever objects the providers themselves hand back.
    return provideRegisterPresenter(moduleProvider, registerDataProvider, verifyProvider, gsonProvider, serviceProvider);
  }

  public static RegisterPresenterFactory create(Provider<PaymentApi> moduleProvider,
      Provider<RegisterData> registerDataProvider, Provider<VerifyData> verifyProvider,
      Provider<Gson> gsonProvider, Provider<FileModel> serviceProvider) {
    return new RegisterPresenterFactory(moduleProvider, registerDataProvider, verifyProvider, gsonProvider, serviceProvider);
  }

  public static RegisterPresenter provideRegisterPresenter(
      Provider<PaymentApi> moduleProvider, Provider<RegisterData> registerDataProvider,
      Provider<VerifyData> verifyProvider, Provider<Gson> gsonProvider,
      Provider<FileModel> serviceProvider) {
    // Argument order must match the RegisterPresenter constructor. Java evaluates the five
    // provider calls left to right, so if one throws, the providers after it are not called.
    return new RegisterPresenter(moduleProvider.get(), registerDataProvider.get(), verifyProvider.get(), gsonProvider.get(), serviceProvider.get());
  }
}
