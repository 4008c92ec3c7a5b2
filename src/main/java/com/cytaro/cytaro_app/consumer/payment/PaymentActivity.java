/*
 * Runs the payment confirmation screen as the view side of PaymentContract. The presenter fills in
 * the merchant, account, amount, date and payment type through the setter callbacks, and the
 * activity passes user actions back to it. onCreate attaches the view, onStart and onResume call
 * start and resume, and onResume also wires up the submit, payment-tool, back and amount-field
 * handlers. Success and failure start ToMerchantResultActivity with a "bundle" extra and then
 * finish this screen. onDestroy clears the payment data and session kept in PrefStore.
 */
package com.cytaro.cytaro_app.consumer.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity;
import com.cytaro.cytaro_app.widget.O2ODoubleCheckDialog;
import com.cytaro.cytaro_app.widget.PaymentToolsSelector;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentActivity extends BaseToolbarActivity implements TextWatcher, PaymentContract.View2 {
    /**
     * Set from outside through PaymentActivityInjector.injectPresenter, and it must be non-null
     * before onCreate runs.
     */
    public PaymentContract.Presenter presenter;
    /**
     * Raw map from view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;

    public static final void launchPaymentSelector(PaymentActivity activity) {
        activity.showPaymentSelector();
    }

    /**
     * Reached from the cl_payment click handler through launchPaymentSelector, and shown under the
     * "paymentSelector" fragment tag.
     */
    private final void showPaymentSelector() {
        PaymentToolsSelector selector = presenter.getPaymentToolsSelector();
        selector.show(getSupportFragmentManager(), "paymentSelector");
    }

    /**
     * Success route: the parcel goes under "newTaipeiO2O" with "Status" set to "Success". finish()
     * removes this screen, so back does not return to a completed payment.
     */
    @Override
    public void showNewTaipeiResult(NewTaipeiO2O newTaipei, String paymentType) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("newTaipeiO2O", newTaipei);
        bundle.putString("Status", "Success");
        bundle.putString("PAYMENT_TYPE", paymentType);
        intent.putExtra("bundle", bundle);
        intent.setClass((Context) this, ToMerchantResultActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same success route as showNewTaipeiResult, except that the parcel goes under the
     * "o2oMerchant" key.
     */
    @Override
    public void showMerchantResult(O2OMerchant merchant, String paymentType) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("o2oMerchant", merchant);
        bundle.putString("Status", "Success");
        bundle.putString("PAYMENT_TYPE", paymentType);
        intent.putExtra("bundle", bundle);
        intent.setClass((Context) this, ToMerchantResultActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The activity registers itself as the amount field's watcher in onResume, but all three
     * TextWatcher callbacks do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * The first call for an id uses findViewById and stores the result, and later calls return the
     * stored View. A null result is stored too, but the get then yields null again, so the lookup
     * repeats until the view exists.
     */
    @Override
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void setPaymentIcon(int iconRes) {
        ((ImageView) findCachedView(R.id.img_pay_type)).setImageResource(iconRes);
    }

    @Override
    public void setPaymentAccount(String account) {
        TextView tv_payment_account = (TextView) findCachedView(R.id.tv_payment_account);
        tv_payment_account.setText((CharSequence) account);
    }

    @Override
    public void setMerchantName(String name) {
        TextView tv_merchant_name = (TextView) findCachedView(R.id.tv_merchant_name);
        tv_merchant_name.setText((CharSequence) name);
    }

    /**
     * Once the presenter supplies an amount, the field is locked so the user cannot edit it.
     */
    @Override
    public void setAmount(String amount) {
        ((EditText) findCachedView(R.id.edit_amt)).setText((CharSequence) amount);
        EditText edit_amt = (EditText) findCachedView(R.id.edit_amt);
        edit_amt.setEnabled(false);
    }

    @Override
    public void setTransferDate(String transDate) {
        TextView tv_transfer_date = (TextView) findCachedView(R.id.tv_transfer_date);
        tv_transfer_date.setText((CharSequence) transDate);
    }

    /**
     * The cast throws ClassCastException if the injected presenter does not also implement
     * StatefulCallbacks.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        return (StatefulCallbacks) presenter;
    }

    @Override
    public void setPaymentType(String typeStr) {
        TextView tv_payment_type = (TextView) findCachedView(R.id.tv_payment_type);
        tv_payment_type.setText((CharSequence) typeStr);
    }

    /**
     * Failure route: no parcel, only "Status" set to "Fail" plus the message, and then the screen
     * closes.
     */
    @Override
    public void showFailResult(String message) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("Status", "Fail");
        bundle.putString("Message", message);
        intent.putExtra("bundle", bundle);
        intent.setClass((Context) this, ToMerchantResultActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog cannot be cancelled, so its single button is the only way out; it sets RESULT_OK
     * and finishes.
     */
    @Override
    public void showErrorDialog(String message) {
        new MessageDialog.Builder(this).setMessage(message).setCancelable(false).setNegativeButton("離開", new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        }).build().show();
    }

    /**
     * attachView throws NullPointerException unless the presenter was injected before this point.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter.attachView(this);
    }

    /**
     * Payment data and session are wiped on every destroy, including after a success or failure
     * route. The click handlers are then swapped for the shared no-op listeners, which drops the
     * anonymous handlers that refer to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefStore.INSTANCE.resetPaymentData();
        PrefStore.INSTANCE.resetPaymentSession();
        ((Button) findCachedView(R.id.btn_submit)).setOnClickListener(NoOpSubmitListener.INSTANCE);
        ((ConstraintLayout) findCachedView(R.id.cl_payment)).setOnClickListener(NoOpPaymentListener.INSTANCE);
        ((EditText) findCachedView(R.id.edit_amt)).addTextChangedListener(null);
        ((ImageView) findCachedView(R.id.img_back)).setOnClickListener(NoOpBackListener.INSTANCE);
    }

    /**
     * Handlers are rebuilt on every resume. Removing this watcher before adding it again stops the
     * amount field from holding duplicate registrations after several resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
        ((Button) findCachedView(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                submitPayment();
            }
        });
        ((ConstraintLayout) findCachedView(R.id.cl_payment)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                launchPaymentSelector(PaymentActivity.this);
            }
        });
        ((ImageView) findCachedView(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The back arrow closes the screen without calling setResult, so the result stays
                // at the default RESULT_CANCELED.
                finish();
            }
        });
        ((EditText) findCachedView(R.id.edit_amt)).removeTextChangedListener(this);
        ((EditText) findCachedView(R.id.edit_amt)).addTextChangedListener(this);
    }

    /**
     * Android always calls onStart before onResume, so presenter.start runs before
     * presenter.resume and after attachView.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    /**
     * Returns the field text as it is; text made only of spaces counts as input. For an empty
     * field it shows a prompt and returns "", so callers must treat "" as no input.
     */
    @Override
    public String getInputAmount() {
        String amount = "";
        EditText edit_amt = (EditText) findCachedView(R.id.edit_amt);
        if (!Intrinsics.areEqual((Object) edit_amt.getText().toString(), (Object) "")) {
            EditText edit_amt2 = (EditText) findCachedView(R.id.edit_amt);
            amount = edit_amt2.getText().toString();
        } else {
            showMessage("請輸入金額");
        }
        return amount;
    }

    /**
     * Passes payment type "B" to the card check. The result comes back through onActivityResult
     * with the request code held in VerifyCreditCard2Activity.Companion.
     */
    @Override
    public void openVerifyCreditCard() {
        Intent intent = new Intent((Context) this, VerifyCreditCard2Activity.class);
        Bundle bundle = new Bundle();
        String key = VerifyCreditCard2Activity.Companion.getPAYMENT_TYPE_KEY();
        bundle.putString(key, "B");
        intent.putExtras(bundle);
        startActivityForResult(intent, VerifyCreditCard2Activity.Companion.getREQUEST_CODE());
    }

    /**
     * The raw field text goes to validateAmount. If it passes, the double-check dialog is shown
     * only when the presenter returns one, and nothing happens if it returns null. If it fails, a
     * fixed message is shown and no dialog appears.
     */
    public void submitPayment() {
        if (presenter.validateAmount(((EditText) findCachedView(R.id.edit_amt)).getText().toString())) {
            O2ODoubleCheckDialog dialog = presenter.getDoubleCheckDialog();
            if (dialog != null) {
                dialog.show(getSupportFragmentManager(), "doubleCheckDialog");
                return;
            }
            return;
        }
        showMessage("電子錢包餘額不足");
    }
}
