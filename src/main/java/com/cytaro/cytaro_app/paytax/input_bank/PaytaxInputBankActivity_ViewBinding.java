/*
 * Binds the activity's four input and text fields by ID and sends clicks on four other views to
 * the activity's onClick. The constructor uses ButterKnife's required lookups, which throw when an
 * ID is not in the layout. unbind reverses the binding by nulling the activity's fields and
 * removing the click listeners. Each clickable view is kept in a field so that unbind can reach
 * it.
 */
package com.cytaro.cytaro_app.paytax.input_bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaytaxInputBankActivity_ViewBinding implements Unbinder {
  private PaytaxInputBankActivity target;

  private View viewBtnPrompt;

  private View viewBtnPopUp;

  private View viewTvWarning;

  private View viewBtnConfirm;

  public PaytaxInputBankActivity_ViewBinding(final PaytaxInputBankActivity target, View source) {
    this.target = target;

    View view;
    target.editCheckId = Utils.findRequiredViewAsType(source, R.id.edit_check_id, "field 'editCheckId'", EditText.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
    target.editBankAccount = Utils.findRequiredViewAsType(source, R.id.edit_bank_account, "field 'editBankAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_prompt, "method 'onClick'");
    viewBtnPrompt = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_up, "method 'onClick'");
    viewBtnPopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning, "method 'onClick'");
    viewTvWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PaytaxInputBankActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so any code using them must run before
    // unbind.
    target.editCheckId = null;
    target.tvIdentity = null;
    target.editBank = null;
    target.editBankAccount = null;

    viewBtnPrompt.setOnClickListener(null);
    viewBtnPrompt = null;
    viewBtnPopUp.setOnClickListener(null);
    viewBtnPopUp = null;
    viewTvWarning.setOnClickListener(null);
    viewTvWarning = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
