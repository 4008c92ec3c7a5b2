/*
 * Binds the bank row holder of WithdrawBanksAdapter. It finds the bank name and account text views
 * in the row and assigns them to the holder. Unbinding nulls both fields and may happen only once.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class WithdrawBanksAdapter$BankViewHodler_ViewBinding implements Unbinder {
  private WithdrawBanksAdapter.BankViewHodler target;

  public WithdrawBanksAdapter$BankViewHodler_ViewBinding(WithdrawBanksAdapter.BankViewHodler target,
      View source) {
    this.target = target;

    // Both views are required, so the layout must have tv_bank_name and tv_bank_acc as TextViews,
    // or construction fails.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAcc = Utils.findRequiredViewAsType(source, R.id.tv_bank_acc, "field 'tvBankAcc'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawBanksAdapter.BankViewHodler target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankAcc = null;
  }
}
