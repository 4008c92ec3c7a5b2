package com.cytaro.cytaro_app.library;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/** Draws a barcode (e.g. QR code) of the text as a black-on-white bitmap. */
public class QrCodeGenerator {
    public static Bitmap encodeAsBitmap(String text, BarcodeFormat format, int width, int height) throws WriterException {
        // Throws WriterException when the text can't be encoded in the format.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        // The size comes from the matrix rather than from width and height, because the writer may
        // not match them.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels go row by row at index y * width + x, the layout createBitmap expects.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
