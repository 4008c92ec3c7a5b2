/*
 * Generated ButterKnife binder for the credit-card fragment: the constructor looks up its four
 * views by id in the given root and writes them into the fragment's fields, and unbind nulls those
 * fields and drops the fragment reference.
 */
package com.cytaro.cytaro_app.mycard.payment.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class CreditCardPaymentFragment_ViewBinding implements Unbinder {
  private CreditCardPaymentFragment target;

  public CreditCardPaymentFragment_ViewBinding(CreditCardPaymentFragment target, View source) {
    this.target = target;

    // The lookup throws when the view is missing or of another type, and the quoted field name
    // appears in that error.
    target.tvCardBank = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'tvCardBank'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_credit_card, "field 'tvCreditCard'", TextView.class);
    target.editLastCheck = Utils.findRequiredViewAsType(source, R.id.edit_last_check, "field 'editLastCheck'", EditText.class);
  }

  @Override
  public void unbind() {
    CreditCardPaymentFragment target = this.target;
    // Because target is cleared below, any later unbind fails here instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardBank = null;
    target.tvCardType = null;
    target.tvCreditCard = null;
    target.editLastCheck = null;
  }
}
