/*
 * Dagger factory for the love-code FileModel: get() resolves the activity from its provider and
 * passes it to LoveCodeModule.provideLoveCodeApi, which builds a new ApiClientImpl on each call.
 */
package com.cytaro.cytaro_app.mycard.donate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaro.storage.FileModel;

import javax.inject.Provider;

public final class LoveCodeModule_ProvideFactory implements Factory<FileModel> {
  private final Provider<LoveCodeActivity> moduleProvider;

  public LoveCodeModule_ProvideFactory(Provider<LoveCodeActivity> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public FileModel get() {
    return provideInstance(moduleProvider);
  }

  public static FileModel provideInstance(Provider<LoveCodeActivity> moduleProvider) {
    return provideService(moduleProvider.get());
  }

  public static LoveCodeModule_ProvideFactory create(Provider<LoveCodeActivity> moduleProvider) {
    return new LoveCodeModule_ProvideFactory(moduleProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null.
   */
  public static FileModel provideService(LoveCodeActivity module) {
    return Preconditions.checkNotNull(
        LoveCodeModule.provideLoveCodeApi(module), "Cannot return null from a non-@Nullable @Provides method");
  }
}
