/*
 * Shows the outcome of a refund. onCreate reads a nested "RESULT" bundle from the launching intent
 * and closes the screen if that bundle is absent. Otherwise it inflates one of two view stubs: a
 * success panel with the amount and trade number, or an error panel with the message. The back
 * button returns RESULT_OK to the caller and closes the screen.
 */
package com.cytaro.cytaro_app.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.BaseActivity;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.R;

public class TradeRefundResultActivity extends BaseActivity {
    @BindView(R.id.vs_refund_result_success)
    ViewStub vsRefundResultSuccess;
    @BindView(R.id.vs_refund_result_error)
    ViewStub vsRefundResultError;

    private String status;
    private String amount;
    private String tradeNo;
    private String message;

    @Override
    public BasePresenter getBasePresenter() {
        return getPresenter();
    }

    public BasePresenter getPresenter() {
        // The screen has no presenter, and getBasePresenter passes this null through to the base
        // activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        setTransparentStatusBar(true);
        setContentView(R.layout.activity_o2o_refund_result);
        setupHideKeyboard(findViewById(R.id.rootView), this);
        // Binding must follow setContentView, because the stubs and the back button are looked up
        // in the layout that call just inflated.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras().getBundle("RESULT");
        if (bundle != null) {
            status = bundle.getString("STATUS");
            amount = bundle.getString("AMT");
            tradeNo = bundle.getString("TRADE_NO");
            message = bundle.getString("MESSAGE");
        } else {
            // The return stops onCreate from reading status when no result bundle was supplied.
            finish();
            return;
        }

        // Only the exact string "SUCCESS" selects the success panel; any other status, such as
        // "success" or "FAIL", shows the error panel.
        if (status.equals("SUCCESS")) {
            showSuccess();
        } else {
            showError();
        }
    }


    @OnClick(R.id.btn_back)
    public void onClick() {
        setResult(RESULT_OK);
        finish();
    }

    public void showSuccess() {
        // A ViewStub can be inflated only once, and onCreate calls just one of the two show
        // methods.
        View view = vsRefundResultSuccess.inflate();

        TextView tvRefundAmount = view.findViewById(R.id.tv_refund_amt);
        TextView tvTradeNo = view.findViewById(R.id.tv_trade_no);

        // For example, an amount of "500" is shown as "NT$500".
        tvRefundAmount.setText(String.format("NT$%s", amount));
        tvTradeNo.setText(tradeNo);
    }

    public void showError() {
        View view = vsRefundResultError.inflate();

        TextView tvErrorReason = view.findViewById(R.id.tv_error_reason);

        tvErrorReason.setText(message);
    }
}
