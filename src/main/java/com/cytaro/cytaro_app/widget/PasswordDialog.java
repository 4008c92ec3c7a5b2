/*
 * Bottom-sheet dialog that holds a single PayLoginView and passes its input events to the listener
 * given at construction.
 */
package com.cytaro.cytaro_app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.cytaro.cytaro_app.library.DensityUtils;

public final class PasswordDialog extends BottomSheetDialog {
   private final PayLoginView loginView;

   public final void resetLogin() {
      this.loginView.clearInput();
   }

   /**
    * Clearing before super.show() means every showing starts with empty input; resetLogin clears
    * the input without showing the dialog.
    */
   public void show() {
      this.loginView.clearInput();
      super.show();
   }

   public PasswordDialog(Context context, PayLoginView.OnInputListener listener) {
      super(context);
      this.loginView = new PayLoginView(context);
      // Full width (-1 is MATCH_PARENT), with a height of 300 dp converted to pixels for the
      // screen's density.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 300.0F));
      this.loginView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
      this.loginView.setOnInputListener(listener);
      this.setContentView((View)this.loginView);
   }
}
