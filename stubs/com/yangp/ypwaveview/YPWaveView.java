package com.yangp.ypwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for YPWaveView (com.yangp.ypwaveview), a gauge widget no registry serves: a circle filled
 * with "water" up to progress / max, its surface drawn as a wave. Only the members the app calls
 * (setMax, and setProgress through ObjectAnimator's "progress" property).
 */
public class YPWaveView extends View {
  private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint water = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  private int max = 100;
  private int progress;

  public YPWaveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    border.setStyle(Paint.Style.STROKE);
    border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    border.setColor(Color.parseColor("#FF9600"));
    water.setColor(Color.parseColor("#80FF9600"));
  }

  public void setMax(int max) {
    this.max = max;
    invalidate();
  }

  public void setProgress(int progress) {
    this.progress = progress;
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2 - border.getStrokeWidth();
    float cx = w / 2, cy = h / 2;
    float level = max <= 0 ? 0 : Math.max(0f, Math.min(1f, progress / (float) max));
    float surface = cy + r - 2 * r * level;
    path.reset();
    path.addCircle(cx, cy, r, Path.Direction.CW);
    canvas.save();
    canvas.clipPath(path);
    path.reset();
    path.moveTo(cx - r, surface);
    for (float x = cx - r; x <= cx + r; x += 4) {
      path.lineTo(x, surface + (float) Math.sin((x - cx + r) / r * Math.PI * 2) * r * 0.05f);
    }
    path.lineTo(cx + r, cy + r);
    path.lineTo(cx - r, cy + r);
    path.close();
    canvas.drawPath(path, water);
    canvas.restore();
    canvas.drawCircle(cx, cy, r, border);
  }
}
