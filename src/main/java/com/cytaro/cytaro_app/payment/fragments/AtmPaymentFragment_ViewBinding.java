/*
 * Binds AtmPaymentFragment's four bank radio buttons by id in the constructor and nulls them in
 * unbind; no click handlers are attached.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class AtmPaymentFragment_ViewBinding implements Unbinder {
  private AtmPaymentFragment target;

  public AtmPaymentFragment_ViewBinding(AtmPaymentFragment target, View source) {
    this.target = target;

    target.rbBank1 = Utils.findRequiredViewAsType(source, R.id.rb_bank_1, "field 'rbBank1'", RadioButton.class);
    target.rbBank2 = Utils.findRequiredViewAsType(source, R.id.rb_bank_2, "field 'rbBank2'", RadioButton.class);
    target.rbBank3 = Utils.findRequiredViewAsType(source, R.id.rb_bank_3, "field 'rbBank3'", RadioButton.class);
    target.rbBank4 = Utils.findRequiredViewAsType(source, R.id.rb_bank_4, "field 'rbBank4'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AtmPaymentFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBank1 = null;
    target.rbBank2 = null;
    target.rbBank3 = null;
    target.rbBank4 = null;
  }
}
