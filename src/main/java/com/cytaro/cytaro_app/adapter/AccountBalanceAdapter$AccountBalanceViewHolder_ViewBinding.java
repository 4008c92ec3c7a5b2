/*
 * Wires the five TextViews of an account-balance row holder to the views inside its row layout.
 * The constructor looks each view up by id in the source view and assigns it into the holder's
 * package-visible fields. unbind nulls those fields and the stored target, so the holder no longer
 * keeps references to the views.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class AccountBalanceAdapter$AccountBalanceViewHolder_ViewBinding implements Unbinder {
  private AccountBalanceAdapter.AccountBalanceViewHolder target;

  public AccountBalanceAdapter$AccountBalanceViewHolder_ViewBinding(AccountBalanceAdapter.AccountBalanceViewHolder target,
                                                                                                                          View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not a
    // TextView; the quoted field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBalanceAdapter.AccountBalanceViewHolder target = this.target;
    // Because target was nulled by the first call, a second unbind throws here, so each binding
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvType = null;
  }
}
