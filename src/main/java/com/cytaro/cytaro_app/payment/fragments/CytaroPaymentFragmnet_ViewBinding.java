/*
 * Connects the five view fields of CytaroPaymentFragmnet to views in its inflated layout, and
 * nulls them when unbound. Each lookup requires the id to exist with the stated type.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class CytaroPaymentFragmnet_ViewBinding implements Unbinder {
  private CytaroPaymentFragmnet target;

  public CytaroPaymentFragmnet_ViewBinding(CytaroPaymentFragmnet target, View source) {
    this.target = target;

    // Each call fails with an exception naming the field if the layout lacks the id or has a view
    // of another type.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'layoutBalance'", LinearLayout.class);
    target.tvDpsBalance = Utils.findRequiredViewAsType(source, R.id.tv_dps_balance, "field 'tvDpsBalance'", TextView.class);
    target.tvRecBalance = Utils.findRequiredViewAsType(source, R.id.tv_rec_balance, "field 'tvRecBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    CytaroPaymentFragmnet target = this.target;
    // Once target is cleared, a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.imgError = null;
    target.layoutBalance = null;
    target.tvDpsBalance = null;
    target.tvRecBalance = null;
  }
}
