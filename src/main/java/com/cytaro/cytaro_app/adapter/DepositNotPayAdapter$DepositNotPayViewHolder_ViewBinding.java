/*
 * Attaches a trade row holder's date, time, amount and status views from its layout, and nulls
 * them on unbind.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class DepositNotPayAdapter$DepositNotPayViewHolder_ViewBinding implements Unbinder {
  private DepositNotPayAdapter.DepositNotPayViewHolder target;

  public DepositNotPayAdapter$DepositNotPayViewHolder_ViewBinding(
      DepositNotPayAdapter.DepositNotPayViewHolder target, View source) {
    this.target = target;

    // Every lookup must succeed, since a missing id or a wrong view type throws while the holder
    // is being built.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositNotPayAdapter.DepositNotPayViewHolder target = this.target;
    // Unbind works once: target is cleared before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvStatus = null;
  }
}
