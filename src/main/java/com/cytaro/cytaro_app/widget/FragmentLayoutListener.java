/*
 * One-shot global layout listener for sheets shown from a fragment. On the first layout pass it
 * unregisters itself, then requests a new layout of the gesture view.
 */
package com.cytaro.cytaro_app.widget;

import android.view.ViewTreeObserver;

public final class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final GestureSheetView sheetView;

   public void onGlobalLayout() {
      this.sheetView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
      this.sheetView.getGestureView().requestLayout();
   }

   FragmentLayoutListener(GestureSheetView sheetView) {
      this.sheetView = sheetView;
   }
}
