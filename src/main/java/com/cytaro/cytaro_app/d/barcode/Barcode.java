/*
 * Pairs a rendered bitmap with the callback that should receive it, so one object can travel in a
 * message from the worker thread to the main thread. Equality, hash and text form are all built
 * from both fields.
 */
package com.cytaro.cytaro_app.d.barcode;

import android.graphics.Bitmap;

import com.cytaro.cytaro_app.d.barcode.BarcodeCreator.Callback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper class to hold Barcode bitmap along with the callback
 */
public final class Barcode {
    private final Bitmap bitmap;
    private final Callback callback;

    public Barcode(Bitmap bitmap, Callback callback) {
        // The Kotlin intrinsic throws if callback is null. Bitmap may be null, which is how a
        // failed render is delivered.
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        this.bitmap = bitmap;
        this.callback = callback;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final Callback getCallback() {
        return callback;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Barcode) {
                return Intrinsics.areEqual(this.bitmap, ((Barcode)other).bitmap) && Intrinsics.areEqual(this.callback, ((Barcode)other).callback);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Bitmap bitmapValue = this.bitmap;
        // Computes 31 × bitmap hash + callback hash, using 0 for a null bitmap, so it agrees with
        // the field-by-field check in equals.
        int result = (bitmapValue != null ? bitmapValue.hashCode() : 0) * 31;
        Callback callbackValue = this.callback;
        return result + (callbackValue != null ? callbackValue.hashCode() : 0);
    }

    public String toString() {
        return "Barcode(bitmap=" + this.bitmap + ", callback=" + this.callback + ")";
    }



}
