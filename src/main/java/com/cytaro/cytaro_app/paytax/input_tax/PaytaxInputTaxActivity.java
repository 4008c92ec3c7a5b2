/*
 * Shows the fields of a tax bill, lets the user choose credit card or bank account, and hands the
 * confirmed values to the presenter. The presenter fills the fields through the set methods and
 * flags a bad field through the show...Error methods. Once all five fields pass, it calls
 * navigateToCreditCard or navigateToBankAccount. Each resume first has the presenter push its
 * stored values into the fields, then re-sends the checked radio button. When either child screen
 * returns RESULT_OK, this screen also finishes with RESULT_OK, so the success reaches its own
 * caller.
 */
package com.cytaro.cytaro_app.paytax.input_tax;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.paytax.card.PaytaxCreditCardActivity;
import com.cytaro.cytaro_app.paytax.input_bank.PaytaxInputBankActivity;

public class PaytaxInputTaxActivity extends BaseActivity3 implements PaytaxInputTaxContract.View2 {

    /**
     * Package-private so PaytaxInputTaxPresenterInjector can assign it. onClick and onResume use
     * it without a null check, so it must be set before the activity resumes.
     */
    PaytaxInputTaxContract.Presenter presenter;

    /**
     * Bound by ButterKnife.bind in onCreate and nulled again by the binding's unbind, which is why
     * the setters below check for null.
     */
    @BindView(R.id.edit_payment_type)
    EditText editPaymentType;
    @BindView(R.id.edit_notice_number)
    EditText editNoticeNumber;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.edit_deadline)
    EditText editDeadline;
    @BindView(R.id.edit_tax_month)
    EditText editTaxMonth;
    @BindView(R.id.rb_credit_card)
    RadioButton rbCreditCard;
    @BindView(R.id.rb_bank_account)
    RadioButton rbBankAccount;
    @BindView(R.id.layout_payment_type)
    LinearLayout layoutPayment;


    @Override
    public void navigateToCreditCard(Bundle args) {
        Intent intent = new Intent(this, PaytaxCreditCardActivity.class);
        intent.putExtras(args);
        // The request code 0x111 is matched in onActivityResult.
        startActivityForResult(intent, 0x111);
    }

    @Override
    public void navigateToBankAccount(Bundle args) {
        Intent intent = new Intent(this, PaytaxInputBankActivity.class);
        intent.putExtras(args);
        // The request code 0x666 is also matched in onActivityResult; any other code is ignored
        // there.
        startActivityForResult(intent, 0x666);
    }

    @Override
    public void setPaymentType(String data) {
        AmountFormatter.attach(this);
        if (editPaymentType != null) {
            editPaymentType.setText(data);
        }
    }

    @Override
    public void setNoticeNumber(String data) {
        if (editNoticeNumber != null) {
            editNoticeNumber.setText(data);
        }
    }

    @Override
    public void setAmount(String data) {
        if (editAmount != null) {
            editAmount.setText(data);
        }
    }

    @Override
    public void setDeadline(String data) {
        if (editDeadline != null) {
            editDeadline.setText(data);
        }
    }

    /**
     * Returns the same presenter, typed as StatefulCallbacks, which Presenter extends.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    public void setTaxMonth(String data) {
        if (editTaxMonth != null) {
            editTaxMonth.setText(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the two payment screens count. A RESULT_OK closes this screen with
        // RESULT_OK as well, while any other result code leaves it open for another try.
        if (0x111 == requestCode || 0x666 == requestCode) {

            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }

        }
    }

    @OnClick({R.id.btn_confirm,R.id.rb_bank_account, R.id.rb_credit_card})
    public void onClick(View view) {
        // The confirm button sends all five field texts in the order submit expects. The radio
        // buttons only record the chosen method; no screen opens until confirm is pressed.
        switch (view.getId()) {
            case R.id.btn_confirm:
                presenter.submit(editPaymentType.getText().toString(), editNoticeNumber.getText().toString(),
                        editAmount.getText().toString(), editDeadline.getText().toString(), editTaxMonth.getText().toString());
                break;
            case R.id.rb_bank_account:
                presenter.selectBankAccount();
                break;
            case R.id.rb_credit_card:
                presenter.selectCreditCard();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytax_input_tax);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        setupHideKeyboard(findViewById(R.id.rootView), this);
        // The close icon also finishes with RESULT_OK, so the caller gets the same result as after
        // a completed payment.
        setupToolbar("請確認稅單資料", R.drawable.ic_close_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                PaytaxInputTaxActivity.this.finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the reverse slide so that leaving the screen mirrors the slide-in from onCreate.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // release runs first because it may pick credit card for itself. The radio checks come
        // after it, so a checked button wins. For example, with TAX_TYPE "BACK_COMPLEX" and
        // rbBankAccount checked, FISC_COMMAND ends as the bank-account value.
        presenter.release();
        if (rbBankAccount.isChecked()) {
            presenter.selectBankAccount();
        }
        if (rbCreditCard.isChecked()) {
            presenter.selectCreditCard();
        }
    }

    @Override
    public void showProgress() {
        // INVISIBLE hides the payment-type choice but keeps its space in the layout.
        if (layoutPayment != null) {
            layoutPayment.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showPaymentTypeError() {
        // The presenter calls at most one of these error methods per submit, for the first field
        // that fails.
        if (editPaymentType != null) {
            editPaymentType.setError("輸入錯誤");
        }
    }

    @Override
    public void showNoticeNumberError() {
        if (editNoticeNumber != null) {
            editNoticeNumber.setError("輸入錯誤");
        }
    }

    @Override
    public void showAmountError() {
        if (editAmount != null) {
            editAmount.setError("輸入錯誤");
        }
    }

    @Override
    public void showDeadlineError() {
        if (editDeadline != null) {
            editDeadline.setError("輸入錯誤");
        }
    }

    @Override
    public void showTaxMonthError() {
        if (editTaxMonth != null) {
            editTaxMonth.setError("輸入錯誤");
        }
    }
}
