/*
 * One-shot global layout listener for sheets shown from an activity. It removes itself on the
 * first layout pass, then requests layout of the gesture view.
 */
package com.cytaro.cytaro_app.widget;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final GestureSheetView sheetView;

   public void onGlobalLayout() {
      this.sheetView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
      this.sheetView.getGestureView().requestLayout();
   }

   LayoutListener(GestureSheetView sheetView) {
      this.sheetView = sheetView;
   }
}
