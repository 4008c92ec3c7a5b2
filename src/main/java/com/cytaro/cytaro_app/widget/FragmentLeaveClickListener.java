/*
 * Leave-button handler for sheets shown from a fragment. The click sets the sheet GONE, then gives
 * the sheet itself to the caller's listener; a null listener is skipped.
 */
package com.cytaro.cytaro_app.widget;

import android.view.View;

final class FragmentLeaveClickListener implements View.OnClickListener {
   final GestureSheetView sheetView;
   final View.OnClickListener leaveListener;

   public final void onClick(View it) {
      this.sheetView.setVisibility(8);
      View.OnClickListener listener = this.leaveListener;
      if (listener != null) {
         listener.onClick((View)this.sheetView);
      }

   }

   FragmentLeaveClickListener(GestureSheetView sheetView, View.OnClickListener leaveListener) {
      this.sheetView = sheetView;
      this.leaveListener = leaveListener;
   }
}
