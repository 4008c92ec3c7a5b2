package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator), which the registry
 * serves only as an apklib of sources: one circle per page of the ViewPager, the current page filled.
 * Only the members the app calls.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float radius;
  private ViewPager pager;
  private ViewPager.OnPageChangeListener listener;
  private int current;

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    radius = 3 * getResources().getDisplayMetrics().density;
    strokePaint.setStyle(Paint.Style.STROKE);
  }

  public void setViewPager(ViewPager pager) {
    // Unlike the library, which throws IllegalStateException, a pager without an adapter is
    // accepted here.
    this.pager = pager;
    pager.addOnPageChangeListener(this);
    current = pager.getCurrentItem();
    invalidate();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  public void setRadius(float radius) { this.radius = radius; invalidate(); }
  public void setPageColor(int color) { pagePaint.setColor(color); invalidate(); }
  public void setFillColor(int color) { fillPaint.setColor(color); invalidate(); }
  public void setStrokeColor(int color) { strokePaint.setColor(color); invalidate(); }
  public void setStrokeWidth(float width) { strokePaint.setStrokeWidth(width); invalidate(); }

  @Override protected void onMeasure(int widthSpec, int heightSpec) {
    int pages = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    int w = (int) (pages * 3 * radius + getPaddingLeft() + getPaddingRight());
    int h = (int) (2 * radius + strokePaint.getStrokeWidth() + getPaddingTop() + getPaddingBottom()) + 1;
    setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
  }

  @Override protected void onDraw(Canvas canvas) {
    int pages = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    if (pages == 0) return;
    float step = 3 * radius;
    float left = (getWidth() - pages * step) / 2 + step / 2;
    float cy = getHeight() / 2f;
    for (int i = 0; i < pages; i++) {
      float cx = left + i * step;
      canvas.drawCircle(cx, cy, radius, i == current ? fillPaint : pagePaint);
      if (strokePaint.getStrokeWidth() > 0) canvas.drawCircle(cx, cy, radius, strokePaint);
    }
  }

  @Override public void onPageScrolled(int position, float offset, int offsetPixels) {
    // The offset is only passed on; the library also slides the filled circle with it.
    if (listener != null) listener.onPageScrolled(position, offset, offsetPixels);
  }

  @Override public void onPageSelected(int position) {
    current = position;
    invalidate();
    if (listener != null) listener.onPageSelected(position);
  }

  @Override public void onPageScrollStateChanged(int state) {
    if (listener != null) listener.onPageScrollStateChanged(state);
  }
}
