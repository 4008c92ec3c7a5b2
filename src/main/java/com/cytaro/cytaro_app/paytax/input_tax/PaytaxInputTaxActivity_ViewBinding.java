/*
 * Finds the activity's views under a root view, fills its bound fields, and routes clicks on the
 * two radio buttons and the confirm button to the activity's onClick. unbind undoes all of this
 * and may run only once.
 */
package com.cytaro.cytaro_app.paytax.input_tax;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaytaxInputTaxActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private PaytaxInputTaxActivity target;

    /**
     * These click sources are kept only so unbind can remove their listeners.
     */
    private View creditCardView;
    private View bankAccountView;
    private View confirmView;

    public PaytaxInputTaxActivity_ViewBinding(PaytaxInputTaxActivity target, View view) {
        this.target = target;

        // A required lookup: if the id is missing or has another type, it throws rather than
        // leaving the field null.
        target.editPaymentType = Utils.findRequiredViewAsType(view, R.id.edit_payment_type, "field 'editPaymentType'", EditText.class);
        target.editNoticeNumber = Utils.findRequiredViewAsType(view, R.id.edit_notice_number, "field 'editNoticeNumber'", EditText.class);
        target.editAmount = Utils.findRequiredViewAsType(view, R.id.edit_amount, "field 'editAmount'", EditText.class);
        target.editDeadline = Utils.findRequiredViewAsType(view, R.id.edit_deadline, "field 'editDeadline'", EditText.class);
        target.editTaxMonth = Utils.findRequiredViewAsType(view, R.id.edit_tax_month, "field 'editTaxMonth'", EditText.class);
        // This view is both a field and a click source, so it is found once and then cast for the
        // field.
        View view1 = Utils.findRequiredView(view, R.id.rb_credit_card, "field 'rbCreditCard' and method 'onClick'");
        target.rbCreditCard = Utils.castView(view1, R.id.rb_credit_card, "field 'rbCreditCard'", RadioButton.class);
        creditCardView = view1;
        // ButterKnife's debouncing listener drops a click that follows another too closely, so one
        // tap cannot submit or select twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.rb_bank_account, "field 'rbBankAccount' and method 'onClick'");
        target.rbBankAccount = Utils.castView(view2, R.id.rb_bank_account, "field 'rbBankAccount'", RadioButton.class);
        bankAccountView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutPayment = Utils.findRequiredViewAsType(view, R.id.layout_payment_type, "field 'layoutPayment'", LinearLayout.class);
        // The confirm button only needs the click handler, so no activity field receives it.
        View view3 = Utils.findRequiredView(view, R.id.btn_confirm, "method 'onClick'");
        confirmView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaytaxInputTaxActivity target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPaymentType = null;
        target.editNoticeNumber = null;
        target.editAmount = null;
        target.editDeadline = null;
        target.editTaxMonth = null;
        target.rbCreditCard = null;
        target.rbBankAccount = null;
        target.layoutPayment = null;

        // Each anonymous listener captures the activity, so detaching them lets the views stop
        // referencing it.
        creditCardView.setOnClickListener(null);
        creditCardView = null;
        bankAccountView.setOnClickListener(null);
        bankAccountView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
