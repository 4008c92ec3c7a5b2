/*
 * Pay-password button handler for sheets shown from a fragment. It hides the sheet, then forwards
 * the click to the caller's optional listener with the sheet as the view.
 */
package com.cytaro.cytaro_app.widget;

import android.view.View;

final class FragmentPayPwdClickListener implements View.OnClickListener {
   final GestureSheetView sheetView;
   final View.OnClickListener payListener;

   public final void onClick(View it) {
      this.sheetView.setVisibility(8);
      View.OnClickListener listener = this.payListener;
      if (listener != null) {
         listener.onClick((View)this.sheetView);
      }

   }

   FragmentPayPwdClickListener(GestureSheetView sheetView, View.OnClickListener payListener) {
      this.sheetView = sheetView;
      this.payListener = payListener;
   }
}
