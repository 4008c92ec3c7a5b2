/*
 * Wires TradeRefundResultActivity to its layout. The constructor looks up both view stubs and the
 * back button in source and fails if any of them is missing. Back-button clicks go through a
 * debouncing listener to target.onClick. unbind reverses this once, and a second call throws.
 */
package com.cytaro.cytaro_app.account;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeRefundResultActivity_ViewBinding implements Unbinder {
  private TradeRefundResultActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View backButton;

  public TradeRefundResultActivity_ViewBinding(final TradeRefundResultActivity target, View source) {
    this.target = target;

    View view;
    target.vsRefundResultSuccess = Utils.findRequiredViewAsType(source, R.id.vs_refund_result_success, "field 'vsRefundResultSuccess'", ViewStub.class);
    target.vsRefundResultError = Utils.findRequiredViewAsType(source, R.id.vs_refund_result_error, "field 'vsRefundResultError'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TradeRefundResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.vsRefundResultSuccess = null;
    target.vsRefundResultError = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
