package com.cytaro.cytaro_app.mycard.invoice;

import a.b.c_2;
import com.cytaro.core.FileModel;
import javax.a.a_2;

/**
 * Supplies the FileModel from InvoiceModule, fetching the activity from the provider each time b()
 * is called.
 */
public final class ServiceFactory implements c_2<FileModel> {
  private final a_2<InvoiceMainActivity> provider;

  public ServiceFactory(a_2<InvoiceMainActivity> provider) {
    this.provider = provider;
  }

  @Override
  public FileModel b() {
    return provideService();
  }

  public FileModel provideService() {
    return provideService(provider);
  }

  public static FileModel provideService(a_2<InvoiceMainActivity> provider) {
    return provideService(provider.b());
  }

  public static FileModel provideService(InvoiceMainActivity activity) {
    // A null from the module method fails here with this message rather than passing null on.
    return a.b.i.a(InvoiceModule.provideService(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceFactory create(a_2<InvoiceMainActivity> provider) {
    return new ServiceFactory(provider);
  }
}
