/*
 * Dagger factory that builds a photo compressor on demand. get reads the activity from its
 * provider and hands it to the module's static method. A null result is rejected. The static
 * create and provideInstance let callers build the factory, or a compressor, without holding an
 * instance.
 */
package com.cytaro.cytaro_app.crop;

import com.cytaro.cytaro_app.photo.PhotoCompressor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CropModuleProvideCompressionModelFactory implements Factory<PhotoCompressor> {
  private final Provider<CropMainActivity> activityProvider;

  public CropModuleProvideCompressionModelFactory(Provider<CropMainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PhotoCompressor get() {
    return provideInstance(activityProvider);
  }

  public static PhotoCompressor provideInstance(Provider<CropMainActivity> activityProvider) {
    // The activity is read from the provider on each call, and the module builds a new compressor
    // each time, so nothing is cached here.
    return provideCompressionModel(activityProvider.get());
  }

  public static CropModuleProvideCompressionModelFactory create(Provider<CropMainActivity> activityProvider) {
    return new CropModuleProvideCompressionModelFactory(activityProvider);
  }

  public static PhotoCompressor provideCompressionModel(CropMainActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(CropModule.provideCompressionModel(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
