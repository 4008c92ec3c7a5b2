/*
 * Holds a collection of bitmaps that callers add to, remove from and clear.
 */
package com.cytaro.cytaro_app.bitmap;

import android.graphics.Bitmap;

import java.util.List;

public interface BitmapStore {

    List<Bitmap> getBitmaps();

    void addBitmap(Bitmap bitmap);
    int removeBitmap(Bitmap bitmap);

    void clear();

}
