package com.cytaro.cytaro_app.library;

import android.content.Context;

/** Converts between dp, px and sp with the display's density. */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds non-negative results: 10dp at density 2.75 is 27.5,
        // giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        // scaledDensity includes the user's font scale: 42px at 3.0 gives 14.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
