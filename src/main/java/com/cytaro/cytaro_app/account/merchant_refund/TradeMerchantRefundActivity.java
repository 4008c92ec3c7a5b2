package com.cytaro.cytaro_app.account.merchant_refund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.account.TradeRefundResultActivity;

/**
 * Merchant refund screen: the seller enters an amount (or takes the whole refundable amount) and a
 * note, and the refund is sent; the result opens TradeRefundResultActivity.
 */
public class TradeMerchantRefundActivity extends BaseToolbarActivity implements TradeMerchantRefundContract.TradeMerchantRefundView {
    TradeMerchantRefundContract.TradeMerchantRefundPresenter presenter;

    private EditText editAmount;
    /**
     * Stays empty until showRefundAmount arrives. Pressing "refund all" before then fills the
     * field with "".
     */
    private String refundableAmount = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_merchant_refund;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editAmount = findViewById(R.id.edit_refund_amount);
        EditText editNote = findViewById(R.id.edit_refund_note);
        // The presenter is told first, then the field shows the same refundable amount.
        findViewById(R.id.btn_refund_all).setOnClickListener(v -> {
            presenter.selectAllRefund();
            editAmount.setText(refundableAmount);
        });
        // Amount and note are pushed just before submitting, so what is sent is what the fields
        // hold, even after "refund all".
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            presenter.setRefundAmount(editAmount.getText().toString());
            presenter.setRefundNote(editNote.getText().toString());
            presenter.submitRefund();
        });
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
    public void showRefundAmount(String refundableAmount, String amount) {
        // Kept so "refund all" can copy it into the amount field.
        this.refundableAmount = refundableAmount;
        ((TextView) findViewById(R.id.tv_refund_amount)).setText(refundableAmount);
        ((TextView) findViewById(R.id.tv_trade_amount)).setText(amount);
    }

    @Override
    public void showResult(String status, String message, String amount, String tradeNo) {
        Bundle result = new Bundle();
        result.putString("STATUS", status);
        result.putString("MESSAGE", message);
        result.putString("AMT", amount);
        result.putString("TRADE_NO", tradeNo);
        // The result screen starts before this one finishes. RESULT_OK lets the caller reload.
        startActivity(new Intent(this, TradeRefundResultActivity.class).putExtra("RESULT", result));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }
}
