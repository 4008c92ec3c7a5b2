/*
 * Ties a PaymentViewHolder to its title and subtitle text views, then releases them. Each lookup
 * throws with the quoted field name if the view is missing or is not a TextView. unbind nulls both
 * fields and throws if called twice.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaymentSettingAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentSettingAdapter.PaymentViewHolder target;

  public PaymentSettingAdapter$PaymentViewHolder_ViewBinding(
      PaymentSettingAdapter.PaymentViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_pt_title, "field 'tvTitle'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_item_pt_sub, "field 'tvSub'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentSettingAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSub = null;
  }
}
