/*
 * Pay-password button handler for sheets shown from an activity. The click hides the sheet, then
 * passes the sheet to the caller's listener if one was given.
 */
package com.cytaro.cytaro_app.widget;

import android.view.View;

final class PayPwdClickListener implements View.OnClickListener {
   final GestureSheetView sheetView;
   final View.OnClickListener payListener;

   public final void onClick(View it) {
      this.sheetView.setVisibility(8);
      View.OnClickListener listener = this.payListener;
      if (listener != null) {
         listener.onClick((View)this.sheetView);
      }

   }

   PayPwdClickListener(GestureSheetView sheetView, View.OnClickListener payListener) {
      this.sheetView = sheetView;
      this.payListener = payListener;
   }
}
