/*
 * Supplies a FileModel to Dagger. It takes the activity from its provider and passes it to
 * InputBankArgs.createBankService. A null result is rejected with a NullPointerException that
 * carries the @Provides message.
 */
package com.cytaro.cytaro_app.paytax.input_bank;

import com.cytaro.storage.FileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<FileModel> {
  private final Provider<PaytaxInputBankActivity> provider;

  public ApiServiceFactory(Provider<PaytaxInputBankActivity> provider) {
    this.provider = provider;
  }

  @Override
  public FileModel get() {
    return provideApiServiceFromProvider(provider);
  }

  public static ApiServiceFactory create(Provider<PaytaxInputBankActivity> provider) {
    return new ApiServiceFactory(provider);
  }
  
  /**
   * Static form for callers that already hold the activity. createBankService runs again on every
   * call.
   */
  public static FileModel provideApiService(PaytaxInputBankActivity instance) {
    return Preconditions.checkNotNull(InputBankArgs.createBankService(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static FileModel provideApiServiceFromProvider(Provider<PaytaxInputBankActivity> provider) {
    return provideApiService(provider.get());
  }
}
