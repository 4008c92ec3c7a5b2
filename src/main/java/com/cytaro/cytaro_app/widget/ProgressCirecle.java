/*
 * Draws a partial ring that spins while the view is visible. invalidate() renders a full ring into
 * a bitmap whenever the view has a size and installs that bitmap as the shader of fillPaint.
 * onDraw paints only the top-right quarter of the view with that paint, so a quarter arc shows.
 * setVisibility starts an endless rotation about the center when the view becomes visible, and
 * otherwise leaves it stopped.
 */
package com.cytaro.cytaro_app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.cytaro.cytaro_app.library.DensityUtils;

public class ProgressCirecle extends View {

    private Paint fillPaint;
    private int strokeWidth;

    public ProgressCirecle(Context context) {
        this(context, null);
    }

    public ProgressCirecle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCirecle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stroke width of 5 dp converted to pixels; it also sets the ring's inset from the edges.
        strokeWidth = DensityUtils.dpToPx(context, 5f);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        invalidate();
    }

    /**
     * 把圓環畫進位圖，並設為填色畫筆的著色器
     */
    @Override
    public void invalidate() {
        // Skipped while the view has no size, as in the constructor's call; onSizeChanged calls it
        // again once a size exists. A new bitmap is created on every call.
        if (getHeight() != 0 && getWidth() != 0) {
            int width = getWidth();
            int height = getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();

            paint.setColor(Color.parseColor("#45ff9000"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);

            Point center = new Point(getWidth() / 2, getHeight() / 2);
            // The radius leaves twice the stroke width as margin: a 200 x 100 px view with a 10 px
            // stroke gives r = 50 - 20 = 30, centered at (100, 50).
            int r = Math.min(getHeight(), getWidth()) / 2 - (strokeWidth * 2);
            canvas.drawCircle(center.x, center.y, r, paint);

            // The bitmap has the view's size and sits at the origin, so the shader maps it one to
            // one onto the view.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            fillPaint.setShader(bitmapShader);
        }
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getHeight() == 0 || getWidth() == 0) return;
        // Only the rectangle from (w/2, 0) to (w, h/2) is filled, so only the ring's top-right
        // quarter appears.
        canvas.drawRect(getWidth() / 2, 0, getWidth(), getHeight() / 2, fillPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        // Clearing first means any visibility other than VISIBLE leaves the view without a
        // rotation.
        this.clearAnimation();
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Rotates from 0 to 360 degrees around the view center every 500 ms, repeating forever
            // at constant speed.
            RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(500);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
            startAnimation(anim);
        }
    }
}
