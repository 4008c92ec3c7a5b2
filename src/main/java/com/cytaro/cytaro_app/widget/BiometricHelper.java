/*
 * Click handler for the leave button of a sheet shown from an activity. It sets the sheet GONE,
 * then passes the sheet itself, not the clicked view, to the caller's listener if there is one.
 */
package com.cytaro.cytaro_app.widget;

import android.view.View;

final class BiometricHelper implements View.OnClickListener {
   final GestureSheetView sheetView;
   final View.OnClickListener leaveListener;

   public final void onClick(View v) {
      this.sheetView.setVisibility(8);
      View.OnClickListener listener = this.leaveListener;
      if (listener != null) {
         listener.onClick((View)this.sheetView);
      }

   }

   BiometricHelper(GestureSheetView sheetView, View.OnClickListener leaveListener) {
      this.sheetView = sheetView;
      this.leaveListener = leaveListener;
   }
}
