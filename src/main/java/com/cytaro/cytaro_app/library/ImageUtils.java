package com.cytaro.cytaro_app.library;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap scaling and rotation. */
public class ImageUtils {
    public static Bitmap resize(Bitmap source, int width, int height) {
        // Filtering smooths the result; the aspect ratio is not kept.
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    public static Bitmap rotate(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result takes the rotated bounds, so 90 degrees turns 100x50 into 50x100.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
