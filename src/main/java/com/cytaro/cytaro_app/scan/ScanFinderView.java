package com.cytaro.cytaro_app.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import me.dm7.barcodescanner.core.ViewFinderView;

/** The scanner's finder frame; subclasses draw their own corners with the border's paint and length. */
public class ScanFinderView extends ViewFinderView {
    protected final Paint cornerPaint;
    protected final int cornerLength;

    public ScanFinderView(Context context) {
        super(context);
        // The corners reuse the border's paint and line length, so they match the frame.
        cornerPaint = mBorderPaint;
        cornerLength = mBorderLineLength;
    }

    /** The dimmed mask around the framing rect. */
    protected void drawOverlay(Canvas canvas) {
        // Subclasses call this for the mask and then draw their corners over it.
        drawViewFinderMask(canvas);
    }
}
