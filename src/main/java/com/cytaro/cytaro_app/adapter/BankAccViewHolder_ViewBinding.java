/*
 * Looks up BankAccViewHolder's two TextViews by id in the row view and stores them in its fields.
 * unbind clears both fields and the stored target; a second unbind throws.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class BankAccViewHolder_ViewBinding implements Unbinder {
  private BankAccViewHolder target;

  public BankAccViewHolder_ViewBinding(BankAccViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the source view or the view found is not a TextView.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAcc = Utils.findRequiredViewAsType(source, R.id.tv_bank_acc, "field 'tvBankAcc'", TextView.class);
  }

  @Override
  public void unbind() {
    BankAccViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankAcc = null;
  }
}
