/*
 * Dagger factory for the crop presenter. It holds three providers and, on each get, reads one user
 * data, one payment API and one compressor from them and passes them to a new presenter. The
 * static create and provideInstance let callers build the factory, or a presenter, without an
 * instance.
 */
package com.cytaro.cytaro_app.crop;

import com.cytaro.module.objects.UserData;
import com.cytaro.module.PaymentApi;
import com.cytaro.cytaro_app.photo.PhotoCompressor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CropPresenterFactory implements Factory<CropPresenterImpl> {
  private final Provider<UserData> userDataProvider;

  private final Provider<PaymentApi> apiModuleProvider;

  private final Provider<PhotoCompressor> compressionModelProvider;

  public CropPresenterFactory(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<PhotoCompressor> compressionModelProvider) {
    this.userDataProvider = userDataProvider;
    this.apiModuleProvider = apiModuleProvider;
    this.compressionModelProvider = compressionModelProvider;
  }

  @Override
  public CropPresenterImpl get() {
    return provideInstance(userDataProvider, apiModuleProvider, compressionModelProvider);
  }

  public static CropPresenterImpl provideInstance(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<PhotoCompressor> compressionModelProvider) {
    // Providers are read in constructor-argument order. No scoping is applied here: every call
    // yields a new presenter, even when the providers hand back shared objects.
    return new CropPresenterImpl(userDataProvider.get(), apiModuleProvider.get(), compressionModelProvider.get());
  }

  public static CropPresenterFactory create(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<PhotoCompressor> compressionModelProvider) {
    return new CropPresenterFactory(userDataProvider, apiModuleProvider, compressionModelProvider);
  }
}
