/*
 * Contract for compressing bitmaps to files, reporting the start and then the resulting file list
 * to a CompressCallback.
 */
package com.cytaro.cytaro_app.photo;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

public interface PhotoCompressor {

    void compress(CompressCallback callback, Bitmap... bitmaps);

    interface CompressCallback {
        void onStart();
        void onComplete(List<File> compressedFiles);
    }

}
