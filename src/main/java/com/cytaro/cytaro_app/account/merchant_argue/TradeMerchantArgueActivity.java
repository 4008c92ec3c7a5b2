package com.cytaro.cytaro_app.account.merchant_argue;

import android.os.Bundle;
import android.widget.EditText;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog2.PayDialog;

/**
 * The seller's trade dispute screen: a reason and the payment password; on success it returns
 * RESULT_OK so the detail screen closes and its caller reloads.
 */
public class TradeMerchantArgueActivity extends BaseToolbarActivity implements TradeMerchantArgueContract.TradeMerchantArgueView {
    /**
     * Set by TradeMerchantArgueInjector before onCreate, which attaches to it.
     */
    TradeMerchantArgueContract.TradeMerchantArguePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_merchant_argue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText editReason = findViewById(R.id.edit_reason);
        EditText editPassword = findViewById(R.id.edit_password);
        // Both fields are read when submit is pressed, so the presenter gets what is typed at that
        // moment.
        findViewById(R.id.btn_submit).setOnClickListener(v ->
                presenter.submitArgue(editReason.getText().toString(), editPassword.getText().toString()));
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        setProgressMessage(message);
        hideProgress();
    }

    @Override
    public void showSuccessDialog(String message) {
        // The dialog closes itself after its 2000 delay and cannot be cancelled by the user. Its
        // onCancel is where the result is set.
        new PayDialog.PayDialogBuilder(this).setType(97).setMessage(message).setDismissDelay(2000).setCancelable(false)
                .setCallback(new DatePickListenerAdapter() {
                    @Override
                    public void onCancel() {
                        // RESULT_OK tells the caller to close its detail screen and reload.
                        setResult(RESULT_OK);
                        finish();
                    }
                }).build().getDialog().show();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }
}
