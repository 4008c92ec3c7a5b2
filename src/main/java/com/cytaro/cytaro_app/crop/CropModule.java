/*
 * Supplies a photo compressor for the crop activity: the static method forwards to a single
 * companion instance, which builds a new compressor bound to the given activity on every call.
 */
package com.cytaro.cytaro_app.crop;

import com.cytaro.cytaro_app.photo.PhotoCompressor;
import com.cytaro.cytaro_app.photo.PhotoCompressorImpl;

/**
 * Dagger module for the crop activity
 */
public abstract class CropModule {

  public static final Companion Companion = new Companion();

  public static final PhotoCompressor provideCompressionModel(CropMainActivity activity) {
    return Companion.provideCompressionModel(activity);
  }

  public static final class Companion {

    private Companion() {
    }

    public final PhotoCompressor provideCompressionModel(CropMainActivity activity) {
      return new PhotoCompressorImpl(activity);
    }
  }
}
