package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for ViewBadger's BadgeView (com.readystatesoftware.viewbadger), which no registry serves:
 * a small count label drawn over a corner of a target view. Only the members the app calls.
 * The target is wrapped in a FrameLayout in its parent so the label can sit on top of it.
 */
public class BadgeView extends TextView {
  public static final int POSITION_TOP_LEFT = 1, POSITION_TOP_RIGHT = 2, POSITION_BOTTOM_LEFT = 3,
      POSITION_BOTTOM_RIGHT = 4, POSITION_CENTER = 5;

  private int position = POSITION_TOP_RIGHT;
  private int badgeColor = Color.parseColor("#CCFF0000");

  /**
   * A null target throws here. ViewBadger instead shows the badge unattached.
   */
  public BadgeView(Context context, View target) {
    super(context);
    float dp = getResources().getDisplayMetrics().density;
    int pad = (int) (5 * dp);
    setPadding(pad, 0, pad, 0);
    setTypeface(Typeface.DEFAULT_BOLD);
    setTextColor(Color.WHITE);
    setVisibility(View.GONE);
    ViewGroup parent = (ViewGroup) target.getParent();
    int index = parent.indexOfChild(target);
    ViewGroup.LayoutParams lp = target.getLayoutParams();
    parent.removeView(target);
    FrameLayout container = new FrameLayout(context);
    parent.addView(container, index, lp);
    container.addView(target);
    container.addView(this);
  }

  public void setBadgePosition(int position) {
    this.position = position;
  }

  public void setBadgeBackgroundColor(int color) {
    badgeColor = color;
  }

  public void show() {
    int[] gravity = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT,
        Gravity.BOTTOM | Gravity.RIGHT, Gravity.CENTER};
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, gravity[position - 1]);
    int margin = (int) (5 * getResources().getDisplayMetrics().density);
    lp.setMargins(margin, margin, margin, margin);
    setLayoutParams(lp);
    GradientDrawable bg = new GradientDrawable();
    bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
    bg.setColor(badgeColor);
    setBackground(bg);
    setVisibility(View.VISIBLE);
  }

  public void hide() {
    setVisibility(View.GONE);
  }

  /** Adds offset to the number shown (text that is not a number counts as 0); returns the new number. */
  public int increment(int offset) {
    int n;
    try {
      n = Integer.parseInt(getText().toString());
    } catch (NumberFormatException e) {
      n = 0;
    }
    setText(String.valueOf(n + offset));
    return n + offset;
  }
}
