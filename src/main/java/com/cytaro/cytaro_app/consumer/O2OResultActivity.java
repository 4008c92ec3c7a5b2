/*
 * Shows the outcome of an O2O trade from an O2OResult: a status of exactly "FAIL" shows the
 * failure layout, and any other status shows the success layout. The result first arrives as the
 * "o2o_result" intent extra in onCreate. A later O2OResultEvent, delivered on the main thread,
 * replaces it and redraws the screen. Each layout sits in a ViewStub that is inflated on first
 * use; showing one layout hides the other, and its back button finishes the activity.
 */
package com.cytaro.cytaro_app.consumer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.BaseActivity;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.event.O2OResultEvent;
import com.cytaro.cytaro_app.library.PaymentCodeMapper;
import com.cytaro.cytaro_app.objects.O2OResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class O2OResultActivity extends BaseActivity {

    @BindView(R.id.vs_o2o_result_success)
    ViewStub vsO2oResultSuccess;
    @BindView(R.id.vs_o2o_result_fail)
    ViewStub vsO2oResultFail;

    /**
     * The result currently shown; both show methods read it, so it must be set before either one
     * runs.
     */
    private O2OResult o2oResult;

    /**
     * Each stays null until its stub is inflated. A ViewStub can only be inflated once, so later
     * calls reuse this view.
     */
    private View successView;
    private View failView;

    @Override
    public StatefulCallbacks getBasePresenter() {
        return getPresenter();
    }

    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o2oresult);
        setBackEnabled(true);
        ButterKnife.bind(this);

        o2oResult = getIntent().getParcelableExtra("o2o_result");
        if (o2oResult.getStatus().equals("FAIL")) {
            showFailView();
        } else {
            showSuccessView();
        }
    }

    private void showFailView() {
        // Inflating a second time would fail, because the stub leaves its parent after the first
        // inflate.
        if (failView == null) {
            failView = vsO2oResultFail.inflate();
        }
        // After the layout is made visible, the error text is copied from the result. A tradeType
        // of "1" picks the payment-failed title, and any other value picks the collection-failed
        // title.
        failView.setVisibility(View.VISIBLE);
        if (successView != null) {
            successView.setVisibility(View.GONE);
        }

        ((TextView) failView.findViewById(R.id.tv_error_reason)).setText(
                o2oResult.getErrorMessage());
        ((TextView) failView.findViewById(R.id.fail)).setText(
                o2oResult.getTradeType().equals("1") ?
                        "付款失敗" : "收款失敗");

        failView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showSuccessView() {
        if (successView == null) {
            successView = vsO2oResultSuccess.inflate();
        }
        // The title below follows the same tradeType "1" rule as the failure screen, using the
        // success wording.
        successView.setVisibility(View.VISIBLE);
        if (failView != null) {
            failView.setVisibility(View.GONE);
        }

        ((TextView) successView.findViewById(R.id.success)).setText(o2oResult.getTradeType().equals("1") ?
                "付款成功" : "收款成功");

        TextView merchantName = (TextView) successView.findViewById(R.id.tv_merchant_name);
        TextView paymentType = (TextView) successView.findViewById(R.id.tv_payment_type);
        TextView payTime = (TextView) successView.findViewById(R.id.tv_pay_time);
        TextView tradeAmt = (TextView) successView.findViewById(R.id.tv_trade_amt);

        // The order tax, item name and order amount rows, both labels and values, are always
        // hidden. Only merchant, payment type, time and amount are filled in.
        successView.findViewById(R.id.order_tax).setVisibility(View.GONE);
        successView.findViewById(R.id.tv_order_tax).setVisibility(View.GONE);
        successView.findViewById(R.id.item_name).setVisibility(View.GONE);
        successView.findViewById(R.id.tv_item_name).setVisibility(View.GONE);
        successView.findViewById(R.id.order_amt).setVisibility(View.GONE);
        successView.findViewById(R.id.tv_order_amt).setVisibility(View.GONE);

        successView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        merchantName.setText(o2oResult.getMerchantName());
        payTime.setText(o2oResult.getPayTime());
        // The amount is prefixed as text; for example, a trade amount of "150" shows as "NT $150".
        tradeAmt.setText(String.format("NT $%s", o2oResult.getTradeAmt()));
        paymentType.setText(PaymentCodeMapper.getPaymentName(o2oResult.getPaymentType()));

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(O2OResultEvent event) {
        // Events that arrive while the activity is finishing are dropped, so a closing screen is
        // not redrawn.
        if (isFinishing()) return;

        // The event's result replaces the one from the intent, so the same pair of views can
        // switch between success and failure.
        o2oResult = event.getResult();

        if (o2oResult.getStatus().equals("FAIL")) {
            showFailView();
        } else {
            showSuccessView();
        }
    }
}
