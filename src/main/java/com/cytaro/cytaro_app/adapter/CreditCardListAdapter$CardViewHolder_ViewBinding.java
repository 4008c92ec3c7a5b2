/*
 * Attaches the credit card holder's bank name, masked number and expiry views from its layout, and
 * releases them on unbind.
 */
package com.cytaro.cytaro_app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class CreditCardListAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CreditCardListAdapter.CardViewHolder target;

  public CreditCardListAdapter$CardViewHolder_ViewBinding(CreditCardListAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, while the holder is being built, not
    // later when the adapter writes text.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardExpdate = Utils.findRequiredViewAsType(source, R.id.tv_card_expdate, "field 'tvCardExpdate'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditCardListAdapter.CardViewHolder target = this.target;
    // Only the first unbind succeeds; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvCardNumber = null;
    target.tvCardExpdate = null;
  }
}
