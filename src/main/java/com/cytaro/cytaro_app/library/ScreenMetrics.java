package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels. */
public class ScreenMetrics {
    public static class ScreenSize {
        public final int width;
        public final int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Sizes are in pixels, not density-independent units, and are read again on every call.
     */
    public static ScreenSize of(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * from and getScreenSize only forward to of, so all three names always agree.
     */
    public static ScreenSize from(Context context) { return of(context); }
    public static ScreenSize getScreenSize(Context context) { return of(context); }
}
