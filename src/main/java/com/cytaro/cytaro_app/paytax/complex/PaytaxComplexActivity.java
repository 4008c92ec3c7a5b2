/*
 * Hosts the complex income tax self-payment screen: it shows the year, amount and identity values
 * its presenter pushes in, and forwards confirm taps and identity checkbox changes back to that
 * presenter. Listeners are attached in onResume, the confirm listener is removed in onPause, and
 * each resume ends with mPresenter.release() to refill the fields. A confirmed payment opens the
 * credit card activity, and an OK result for request 273 closes this screen.
 */
package com.cytaro.cytaro_app.paytax.complex;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.paytax.card.PaytaxCreditCardActivity;

import java.util.HashMap;

public final class PaytaxComplexActivity extends BaseActivity3 implements PaytaxComplexContract.PaytaxComplexView {

    /**
     * The bundle comes from the presenter and holds the tax data map under TaxSourceData; request
     * code 273 must match the one checked in onActivityResult.
     */
    @Override
    public void openCreditCard(Bundle bundle) {
        Intent intent = new Intent(this, PaytaxCreditCardActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 273);
    }

    /**
     * Bridges the interface's boxed flag to the primitive overload, so enabled must not be null
     * because it is unboxed.
     */
    @Override
    public void setIdentityField(String identity, Boolean enabled) {
        setIdentityField(identity, enabled.booleanValue());
    }

    /**
     * Enabled means the user types an identity, so the field is emptied; disabled shows the given
     * value, which the presenter passes in masked form, and a null value leaves the old text in
     * place.
     */
    public void setIdentityField(String identity, boolean enabled) {
        EditText editText = (EditText) findCachedView(R.id.edit_identity);
        editText.setEnabled(enabled);
        if (enabled) {
            ((EditText) findCachedView(R.id.edit_identity)).setText("");
        } else if (identity != null) {
            ((EditText) findCachedView(R.id.edit_identity)).setText(identity);
        }
    }

    /**
     * Filled by PaytaxComplexInjector.injectPresenter; it must be set before onResume, which calls
     * release on it.
     */
    public PaytaxComplexContract.PaytaxComplexPresenter mPresenter;
    /**
     * Maps boxed view ids to views already found; created on the first lookup.
     */
    private HashMap viewCache;
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void setYear(String year) {
        TextView textView = (TextView) findCachedView(R.id.tv_year);
        if (year == null) {
            year = "";
        }
        textView.setText(year);
    }

    @Override
    public void setMoney(String money) {
        if (money == null) {
            money = "";
        }
        ((EditText) findCachedView(R.id.edit_ebill_complex_money)).setText(money);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return this.mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Close once the credit card screen reports success
        if (273 == requestCode && RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_paytax_complex);
        setupHideKeyboard(findViewById(R.id.rootView), this);
        setToolbarTitle("綜所稅申報自繳");
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onPause() {
        ((Button) findCachedView(R.id.btn_confirm)).setOnClickListener((View.OnClickListener) null);
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TextView textView = (TextView) findCachedView(R.id.tv_complex_warning_1);
        textView.setText(Html.fromHtml("目前僅提供使用<font color='#d41336'>信用卡</font>繳納。"));
        TextView textView2 = (TextView) findCachedView(R.id.tv_complex_warning_3);
        textView2.setText(Html.fromHtml("繳稅須使用納稅義務人<font color='#d41336'>本人持有</font>之信用卡。"));
        ((Button) findCachedView(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String identity;
                PaytaxComplexContract.PaytaxComplexPresenter presenter;
                String amount;
                // When the box is checked the presenter's stored identity is used; otherwise the
                // typed text is sent and the presenter validates it.
                CheckBox checkBox = (CheckBox) PaytaxComplexActivity.this.findCachedView(R.id.chk_edit_identity);
                if (checkBox.isChecked()) {
                    presenter = PaytaxComplexActivity.this.getPresenter();
                    EditText editText = (EditText) PaytaxComplexActivity.this.findCachedView(R.id.edit_ebill_complex_money);
                    amount = editText.getText().toString();
                    // The stored identity is used, so a placeholder is sent
                    identity = "-";
                } else {
                    presenter = PaytaxComplexActivity.this.getPresenter();
                    EditText editText2 = (EditText) PaytaxComplexActivity.this.findCachedView(R.id.edit_ebill_complex_money);
                    amount = editText2.getText().toString();
                    EditText editText3 = (EditText) PaytaxComplexActivity.this.findCachedView(R.id.edit_identity);
                    identity = editText3.getText().toString();
                }
                presenter.onConfirm(amount, identity);
            }
        });
        ((CheckBox) findCachedView(R.id.chk_edit_identity)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PaytaxComplexActivity.this.getPresenter().onIdentityToggled(Boolean.valueOf(isChecked));
            }
        });
        // Runs last so the presenter refills the year, amount and identity field after the
        // listeners are in place; after a return from an unsuccessful card payment this restores
        // the amount saved at confirm.
        this.mPresenter.release();
    }

    /**
     * Returns the presenter.
     */
    public final PaytaxComplexContract.PaytaxComplexPresenter getPresenter() {
        return this.mPresenter;
    }
}
