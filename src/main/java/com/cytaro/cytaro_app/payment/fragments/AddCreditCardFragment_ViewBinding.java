/*
 * ButterKnife view binding for AddCreditCardFragment. The constructor looks up each view by id in
 * the inflated layout, stores it in the fragment's fields, and routes debounced clicks on the
 * close icon to onViewClicked. unbind reverses this by nulling the fields and removing the click
 * listener, and it can run only once.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class AddCreditCardFragment_ViewBinding implements Unbinder {
  private AddCreditCardFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View imgCloseView;

  public AddCreditCardFragment_ViewBinding(final AddCreditCardFragment target, View source) {
    this.target = target;

    View view;
    target.editMonth = Utils.findRequiredViewAsType(source, R.id.edit_month, "field 'editMonth'", EditText.class);
    target.editYear = Utils.findRequiredViewAsType(source, R.id.edit_year, "field 'editYear'", EditText.class);
    target.editCreditCard = Utils.findRequiredViewAsType(source, R.id.edit_credit_card, "field 'editCreditCard'", EditText.class);
    target.editLastCheck = Utils.findRequiredViewAsType(source, R.id.edit_last_check, "field 'editLastCheck'", EditText.class);
    target.chkAgree = Utils.findRequiredViewAsType(source, R.id.chk_agree, "field 'chkAgree'", CheckBox.class);
    // img_close is both the imgClose field and the click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCreditCardFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMonth = null;
    target.editYear = null;
    target.editCreditCard = null;
    target.editLastCheck = null;
    target.chkAgree = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
