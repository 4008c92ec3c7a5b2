/*
 * Provides one shared touch listener that only resets the application's idle counter and returns
 * false, leaving the touch to the view.
 */
package com.cytaro.cytaro_app;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener {
   public static final NoOpTouchListener instance = new NoOpTouchListener();

   private NoOpTouchListener() {
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      CytaroApplication.Companion.resetIdleSeconds();
      return false;
   }
}
