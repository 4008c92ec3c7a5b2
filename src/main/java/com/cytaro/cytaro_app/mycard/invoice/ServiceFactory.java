/*
 * Dagger factory that builds the FileModel by calling InvoiceModule.createBridge with the
 * provider's activity. createBridge runs again on every get(), so whether the same instance is
 * reused depends on that method.
 */
package com.cytaro.cytaro_app.mycard.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cytaro.storage.FileModel;
import javax.inject.Provider;

/**
 * Supplies the FileModel from InvoiceModule, fetching the activity from the provider each time get()
 * is called.
 */
public final class ServiceFactory implements Factory<FileModel> {
  private final Provider<InvoiceMainActivity> provider;

  public ServiceFactory(Provider<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public FileModel get() {
    return provideService();
  }

  public FileModel provideService() {
    return provideService(provider);
  }

  public static FileModel provideService(Provider<InvoiceMainActivity> provider) {
    return provideService(provider.get());
  }

  /**
   * Fails with a NullPointerException and this message if createBridge returns null.
   */
  public static FileModel provideService(InvoiceMainActivity activity) {
    return Preconditions.checkNotNull(InvoiceModule.createBridge(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is stored as given and not called until get().
   */
  public static ServiceFactory create(Provider<InvoiceMainActivity> provider) {
    return new ServiceFactory(provider);
  }
}
