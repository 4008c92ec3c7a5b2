/*
 * Connects the confirm button to PaytaxScanActivity.onClick through a debouncing listener and
 * detaches it again in unbind.
 */
package com.cytaro.cytaro_app.paytax.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaytaxScanActivity_ViewBinding implements Unbinder {
  private PaytaxScanActivity target;

  private View confirmButton;

  public PaytaxScanActivity_ViewBinding(final PaytaxScanActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the layout has no btn_confirm, so every layout this activity inflates needs that
    // button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
