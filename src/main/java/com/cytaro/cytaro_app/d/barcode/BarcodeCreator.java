/*
 * Contract for building barcode bitmaps asynchronously: each generate method returns at once and
 * later hands the finished bitmap to a Callback, while the two setters return the creator so calls
 * can be chained.
 */
package com.cytaro.cytaro_app.d.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;

public interface BarcodeCreator {

    interface Callback {
        void onBitmapReady(Bitmap bitmap);
    }

    BarcodeCreator setBackgroundColor(int colorID);

    void generateQr(Callback callback, int logoID, String text);

    void generateSimple(Callback callback, String text);

    void generateWithFormat(Callback callback, int delay, String content, BarcodeFormat format, int width, int height);

    void generateJoined(Callback callback, int delay, String originalContent, String... contents);

    BarcodeCreator setMargin(int margin);
}
