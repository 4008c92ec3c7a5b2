/*
 * ButterKnife binding that copies the activity's layout views into its annotated fields and later
 * clears them. The constructor looks up each id and throws IllegalStateException if a required
 * view is missing or of the wrong type. unbind sets all seven fields back to null.
 */
package com.cytaro.cytaro_app.paytax;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaytaxMainActivity_ViewBinding implements Unbinder {
  private PaytaxMainActivity target;

  /**
   * Runs from ButterKnife.bind in PaytaxMainActivity.onCreate, after the layout is set.
   */
  public PaytaxMainActivity_ViewBinding(PaytaxMainActivity target, View source) {
    this.target = target;

    target.btnComplex = Utils.findRequiredViewAsType(source, R.id.btn_complex, "field 'btnComplex'", Button.class);
    target.btnBackComplex = Utils.findRequiredViewAsType(source, R.id.btn_back_complex, "field 'btnBackComplex'", Button.class);
    target.btnLicense = Utils.findRequiredViewAsType(source, R.id.btn_license, "field 'btnLicense'", Button.class);
    target.btnHouse = Utils.findRequiredViewAsType(source, R.id.btn_house, "field 'btnHouse'", Button.class);
    target.btnLand = Utils.findRequiredViewAsType(source, R.id.btn_land, "field 'btnLand'", Button.class);
    target.tvPaytaxWeb = Utils.findRequiredViewAsType(source, R.id.tv_paytax_web, "field 'tvPaytaxWeb'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PaytaxMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently repeating.
    this.target = null;

    // With these fields null, the activity's setters and progress methods do nothing.
    target.btnComplex = null;
    target.btnBackComplex = null;
    target.btnLicense = null;
    target.btnHouse = null;
    target.btnLand = null;
    target.tvPaytaxWeb = null;
    target.layoutProgress = null;
  }
}
