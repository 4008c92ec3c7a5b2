/*
 * Renders QR codes and other barcodes into bitmaps off the main thread and hands each result to
 * its caller's callback on the main thread. Every generate method lazily starts one static
 * HandlerThread and Handler shared by all instances, then posts a runnable that encodes with
 * ZXing, paints the module matrix with the configured colors, wraps the bitmap in a Barcode and
 * sends it to ResultHandler, which runs the callback on the main looper. Colors and margin are
 * instance fields read when the runnable runs, so a setter called before a queued job starts still
 * affects that job.
 */
package com.cytaro.cytaro_app.d.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.cytaro.module.util.Logger;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.EncodeUtils;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Implementation class to handle the generation of QR code on a separate thread
 */
public class QrGenerator implements BarcodeCreator {

    /**
     * Half the side, in pixels, of the square logo cut into generateQr's output. It is static, and
     * that method sets it to 60 before each render.
     */
    private static int logoSize = 50;
    /**
     * Static, so one worker thread and its handler serve every instance: the first generate call
     * on any instance creates them and later calls reuse them. Jobs therefore run one at a time in
     * queue order.
     */
    private static HandlerThread thread;
    private static Handler handler;
    private final Context context;
    /**
     * Color resource IDs, not ARGB values; they are resolved through ContextCompat.getColor while
     * a bitmap is painted.
     */
    private int foregroundColor;
    private int backgroundColor;
    /**
     * Bound to the main looper, so callbacks always fire on the UI thread no matter which thread
     * called generate.
     */
    private ResultHandler resultHandler;
    /**
     * Quiet-zone width passed to ZXing as the MARGIN hint by generateQr, generateJoined and
     * generateSimple; generateWithFormat uses its own fixed value.
     */
    private int margin;
    public QrGenerator(Context context) {
        this.context = context;
        this.foregroundColor = R.color.md_black_1000;
        this.backgroundColor = R.color.backgroundGray;
        this.margin = 1;
        this.resultHandler = new ResultHandler();
    }

    @Override
    public BarcodeCreator setBackgroundColor(int colorID) {
        this.backgroundColor = colorID;
        return this;
    }

    @Override
    public void generateQr(Callback callback, int logoID, String text) {

        // getLooper only yields a looper once the thread has started, so the start must come
        // before the handler is built.
        if (thread == null) {
            thread = new HandlerThread("BarcodeThread");
            thread.start();
        }

        if (handler == null) {
            handler = new Handler(thread.getLooper());
        }

        handler.post (new Runnable() {
            @Override
            public void run() {
                try {
                    long t = System.currentTimeMillis();
                    com.cytaro.cytaro_app.library.DebugLog.log("###OCEAN###", "======START QRCODE======");
                    // The logo square ends up 2 × 60 = 120 pixels wide on a 600-pixel code, about
                    // 4% of its area.
                    logoSize = 60;

                    // generate QR code without any logo
                    Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
                    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                    hints.put(EncodeHintType.MARGIN, margin);
                    // Level H lets a reader recover the modules hidden behind the logo.
                    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    // Fixed 600 × 600 target; the pixel loops below are written for this size.
                    BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600, hints);

                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    // For a 600-pixel matrix the center is 300, so the logo window below covers x
                    // and y from 241 to 359.
                    int imageCenterX = width / 2;
                    int imageCenterY = height / 2;

                    // get the logo and resize it
                    Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoID);
                    Matrix matrix = new Matrix();
                    // Scales the resource to exactly 2 × logoSize per side, whatever its original
                    // size; for example, a 240-pixel logo is scaled by 0.5 to 120.
                    matrix.setScale((float) logoSize * 2 / logo.getWidth(), (float) logoSize * 2 / logo.getHeight());
                    logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, false);

                    int foreground = ContextCompat.getColor(context, foregroundColor);
                    int background = ContextCompat.getColor(context, backgroundColor);
                    int pixels[] = new int[600 * 600];
                    for (int y = 0; y < 600; y++) {
                        for (int x = 0; x < 600; x++) {
                            // Inside the window, the logo offset is x − center + logoSize: for x =
                            // 241 that is 1, and for x = 359 it is 119, so indices stay within the
                            // 120-pixel logo. Outside the window, set modules take the foreground
                            // color and the rest take the background.
                            if (x > imageCenterX - logoSize && x < imageCenterX + logoSize && y > imageCenterY - logoSize && y < imageCenterY + logoSize) {
                                pixels[y * width + x] = logo.getPixel(x - imageCenterX + logoSize, y - imageCenterY + logoSize);
                            } else if (bitMatrix.get(x, y)){
                                pixels[y * 600 + x] = foreground;
                            } else {
                                pixels[y * 600 + x] = background;
                            }
                        }
                    }

                    // ARGB_8888 carries any transparency in the logo pixels into the result.
                    Bitmap qr = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
                    qr.setPixels(pixels, 0, 600, 0, 0, 600, 600);
                    com.cytaro.cytaro_app.library.DebugLog.log("###OCEAN###", "======END QRCODE====== " + (System.currentTimeMillis() - t));
                    // Send the message to the UI thread
                    Barcode bitmap = new Barcode(qr, callback);
                    // A what value of 9 marks success and -1 marks failure, but ResultHandler does
                    // not read it; it only passes on the Barcode.
                    Message.obtain(resultHandler, 9, bitmap).sendToTarget();
                } catch (WriterException e) {
                    e.printStackTrace();
                    // On an encoding failure the callback still fires, with a null bitmap.
                    Barcode bitmap = new Barcode(null, callback);
                    // Send the message to the UI thread
                    Message.obtain(resultHandler, -1, bitmap).sendToTarget();
                }
            }
        });
    }

    /**
     * Encodes content in any format MultiFormatWriter handles at the requested size, after delay
     * milliseconds. The margin here is fixed at 2 and the margin field is not read.
     */
    @Override
    public void generateWithFormat(Callback callback, int delay, String content, BarcodeFormat barcodeFormat, int barcode_width, int barcode_height) {

        if (thread == null) {
            thread = new HandlerThread("BarcodeThread");
            thread.start();
        }

        if (handler == null) {
            handler = new Handler(thread.getLooper());
        }

        handler.postDelayed (new Runnable() {
            @Override
            public void run() {
                try {
                    Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                    hints.put(EncodeHintType.MARGIN, 2);
                    final MultiFormatWriter writer = new MultiFormatWriter();

                    int offset , position;
                    // The writer can return a matrix larger than requested, so width and height
                    // are read back from it rather than reused.
                    final BitMatrix result = writer.encode(content, barcodeFormat, barcode_width, barcode_height, hints);
                    final int width = result.getWidth();
                    final int height = result.getHeight();
                    final int[] pixels = new int[width * height];
                    int color;
                    for (int y = 0; y < height; y++) {
                        // Row-major layout: pixel (x, y) lives at y × width + x, the stride
                        // setPixels is given below.
                        offset = y * width;
                        for (int x = 0; x < width; x++) {
                            position = offset + x;
                            // Both colors are resolved from their resource IDs on every pixel,
                            // though they stay the same for the whole image.
                            color = result.get(x, y) ? ContextCompat.getColor(context, foregroundColor) : ContextCompat.getColor(context, backgroundColor);
                            pixels[position] = color;
                        }
                    }
                    final Bitmap barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    barcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                    // Send the message to the UI thread
                    Barcode bitmap = new Barcode(barcodeBitmap, callback);
                    Message.obtain(resultHandler, 9, bitmap).sendToTarget();
                } catch (WriterException e) {
                    e.printStackTrace();
                    Barcode bitmap = new Barcode(null, callback);
                    // Send the message to the UI thread
                    Message.obtain(resultHandler, -1, bitmap).sendToTarget();
                }
            }
        }, delay);
    }

    /**
     * Joins originalContent and each extra string with commas, so "A" plus "B" and "C" gives
     * "A,B,C". The result passes through EncodeUtils.encodeString and is rendered as a QR code
     * after delay milliseconds.
     */
    @Override
    public void generateJoined(Callback callback, int delay, String originalContent, String... contents) {

        if (thread == null) {
            thread = new HandlerThread("BarcodeThread");
            thread.start();
        }

        if (handler == null) {
            handler = new Handler(thread.getLooper());
        }

        handler.postDelayed (new Runnable() {
            @Override
            public void run() {
                String content = originalContent;
                for (String cod : contents) content += ("," + cod);
                Logger.logDebug("QRCode", content);
                byte[] bytes = EncodeUtils.encodeString(content);
                // The returned bytes are turned back into a String with the platform default
                // charset before encoding.
                String barcideContent = new String(bytes);

                QRCodeWriter writer = new QRCodeWriter();

                Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hints.put(EncodeHintType.AZTEC_LAYERS, 2);
                hints.put(EncodeHintType.MARGIN, margin);
                BitMatrix boolMatrix = null;
                try {
                    // Encodes at a small size and enlarges the bitmap afterwards.
                    boolMatrix = writer.encode(barcideContent, BarcodeFormat.QR_CODE, 100, 100, hints);

                    int width = boolMatrix.getWidth();
                    int height = boolMatrix.getHeight();
                    // RGB_565 has no alpha channel and stores each color with 5, 6 and 5 bits, so
                    // the resolved colors lose precision.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    for (int x = 0; x < width; x++) {
                        for (int y = 0; y < height; y++) {
                            bitmap.setPixel(x, y, boolMatrix.get(x, y) ? ContextCompat.getColor(context, foregroundColor) : ContextCompat.getColor(context, backgroundColor));
                        }
                    }
                    // Passing false for filter means no smoothing is applied, so module edges stay
                    // hard at 600 × 600 instead of blurring.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 600, 600, false);
                    // Send the message to the UI thread
                    Barcode barcode = new Barcode(bitmap, callback);
                    Message.obtain(resultHandler, 9, barcode).sendToTarget();
                } catch (WriterException e) {
                    e.printStackTrace();
                    Barcode bitmap = new Barcode(null, callback);
                    // Send the message to the UI thread
                    Message.obtain(resultHandler, -1, bitmap).sendToTarget();
                }
            }
        }, delay);
    }

    /**
     * Renders with the same steps as generateJoined but with no joining, no encodeString pass and
     * no delay; the content goes straight to QRCodeWriter.
     */
    @Override
    public void generateSimple(Callback callback, String content) {
        if (thread == null) {
            thread = new HandlerThread("BarcodeThread");
            thread.start();
        }

        if (handler == null) {
            handler = new Handler(thread.getLooper());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                QRCodeWriter writer = new QRCodeWriter();

                Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hints.put(EncodeHintType.AZTEC_LAYERS, 2);
                hints.put(EncodeHintType.MARGIN, margin);
                BitMatrix boolMatrix = null;
                try {
                    boolMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 100, 100, hints);

                    int width = boolMatrix.getWidth();
                    int height = boolMatrix.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    for (int x = 0; x < width; x++) {
                        for (int y = 0; y < height; y++) {
                            bitmap.setPixel(x, y, boolMatrix.get(x, y) ? ContextCompat.getColor(context, foregroundColor) : ContextCompat.getColor(context, backgroundColor));
                        }
                    }
                    // Uses the same unfiltered enlargement to 600 × 600 as generateJoined.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 600, 600, false);
                    // Send the message to the UI thread
                    Barcode barcode = new Barcode(bitmap, callback);
                    Message.obtain(resultHandler, 9, barcode).sendToTarget();
                } catch (WriterException e) {
                    e.printStackTrace();
                    Barcode bitmap = new Barcode(null, callback);
                    // Send the message to the UI thread
                    Message.obtain(resultHandler, -1, bitmap).sendToTarget();
                }
            }
        });
    }

    @Override
    public BarcodeCreator setMargin(int margin) {
        // Only affects jobs whose runnable has not yet read the field. Returns this for chaining.
        this.margin = margin;
        return this;
    }

    /**
     * Delivers every finished job on the main thread. Each message carries a Barcode, so the
     * callback travels with its own result and no per-request state is kept here.
     */
    private class ResultHandler extends Handler {

        ResultHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages without a Barcode payload are ignored.
            if (msg.obj instanceof Barcode) {
                Barcode data = (Barcode) msg.obj;
                BarcodeCreator.Callback callback = data.getCallback();
                callback.onBitmapReady(data.getBitmap());
            }
        }
    }

}
