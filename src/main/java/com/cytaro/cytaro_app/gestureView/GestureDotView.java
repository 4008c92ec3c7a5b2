/*
 * Draws one round dot of a gesture grid in one of three states. With no touch only a small inner
 * disc is painted. When touched or left, a full outer circle is painted first and the inner disc
 * is painted over it in a second colour. onMeasure derives the centre and radius from the smaller
 * measured side, and setMode switches the state and schedules a redraw.
 */
package com.cytaro.cytaro_app.gestureView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

public class GestureDotView extends View {

    private Paint paint;
    private int width;
    private int height;
    private int centerX;
    private int centerY;
    private int radius;
    /**
     * Used only in onMeasure, where half of it (integer 1) is taken off the radius.
     */
    private int strokeWidth = 2;
    private int normalColor;
    private int touchColor;
    private int leaveColor;
    private int leaveInnerColor;
    private int touchInnerColor;
    private DotStatus status = DotStatus.STATUS_NONE_TOUCH;
    /**
     * Inner disc radius as a fraction of the outer radius; with radius 49 the inner disc has
     * radius 14.7.
     */
    private float radiusRatio = 0.3f;

    public GestureDotView(Context context, int normalColor, int touchColor, int touchInnerColor,
                          int leaveInnerColor, int leaveColor) {
        super(context);

        this.normalColor = normalColor;
        this.touchColor = touchColor;
        this.touchInnerColor = touchInnerColor;
        this.leaveColor = leaveColor;
        this.leaveInnerColor = leaveInnerColor;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.forceLayout();
        this.requestLayout();
    }

    enum DotStatus {
        STATUS_NONE_TOUCH,
        STATUS_TOUCH,
        STATUS_LEAVE
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (status) {
            case STATUS_NONE_TOUCH:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(normalColor);
                break;
            case STATUS_TOUCH:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(touchColor);
                // The outer circle is drawn before the colour switches, so the inner disc drawn
                // after the switch lands on top of it.
                canvas.drawCircle(centerX, centerY, radius, paint);
                paint.setColor(touchInnerColor);
                paint.setStyle(Paint.Style.FILL);
                break;
            case STATUS_LEAVE:
                paint.setColor(leaveColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, radius, paint);
                paint.setColor(leaveInnerColor);
                paint.setStyle(Paint.Style.FILL);
                break;
            default:
                return;
        }
        // Shared last step for every state: the inner disc at radius * radiusRatio, in whatever
        // colour the case left in the paint.
        canvas.drawCircle(centerX, centerY, radius * radiusRatio, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Squares off to the shorter side, and the centre sits on that square's diagonal; for
        // 200×300 this gives width 200, centre (100,100) and radius 200/4 - 1 = 49, so the dot
        // spans about half the square.
        width = width < height ? width : height;

        radius = width / 4;
        centerX = centerY = width / 2;

        radius = radius - strokeWidth / 2;

        Log.i("AcmeGestureLock", "Dot View : Width = " + width + " ,Height = " + height + "center = (" + centerX + "," + centerY + ") ,Radius = " + radius);
    }

    public void setMode(DotStatus status) {
        this.status = status;
        // invalidate makes onDraw run again with the new status.
        this.invalidate();
    }
}
