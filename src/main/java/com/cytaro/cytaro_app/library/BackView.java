/*
 * Custom view that paints a filled circle in the backgrund_pink color, centered on the middle of
 * its top edge, so only the lower part shows as a curved backdrop.
 */
package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cytaro.cytaro_app.R;

public class BackView extends View {
    public BackView(Context context) {
        super(context);
    }

    public BackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.backgrund_pink));
        paint.setStyle(Paint.Style.FILL);
        // The radius is the height minus dpToPx of 30dp; for example, a height of 400px and a
        // result of 60px give radius 340, so the arc ends 60px above the bottom.
        canvas.drawCircle(getWidth() / 2, 0.0F, getHeight() - DensityUtils.dpToPx(getContext(), 30.0F), paint);
    }
}
