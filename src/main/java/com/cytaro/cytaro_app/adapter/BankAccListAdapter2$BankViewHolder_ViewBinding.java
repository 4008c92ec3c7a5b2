/*
 * Attaches the bank account row's status, bank name and account TextViews to views in the row
 * layout by id, and releases them in unbind. The holder's fields are assigned directly, so their
 * names and types must match the assignments made here.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class BankAccListAdapter2$BankViewHolder_ViewBinding implements Unbinder {
  private BankAccListAdapter2.BankViewHolder target;

  public BankAccListAdapter2$BankViewHolder_ViewBinding(BankAccListAdapter2.BankViewHolder target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // These ids must exist in the item_bankacc_list layout that BankAccListAdapter2 inflates, or
    // the lookup throws.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_cardview_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAcc = Utils.findRequiredViewAsType(source, R.id.tv_cardview_bank_acc, "field 'tvBankAcc'", TextView.class);
  }

  @Override
  public void unbind() {
    BankAccListAdapter2.BankViewHolder target = this.target;
    // unbind works once; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvBankName = null;
    target.tvBankAcc = null;
  }
}
