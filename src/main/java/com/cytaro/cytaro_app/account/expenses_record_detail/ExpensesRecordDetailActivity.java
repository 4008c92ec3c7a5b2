package com.cytaro.cytaro_app.account.expenses_record_detail;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.module.data.PaymentResult2;
import com.cytaro.module.data.RefundRecord;

import java.util.List;

/**
 * 消費明細: one payment, its refunds, and the refund codes or other actions the presenter offers.
 */
public class ExpensesRecordDetailActivity extends BaseToolbarActivity implements ExpensesRecordDetailContract.View2 {
    /**
     * Must be set before onCreate, which attaches to it straight away.
     */
    public ExpensesRecordDetailContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter drops the view before the activity is
        // torn down.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The id must name a TextView in this layout, or the cast fails.
     */
    private void text(int id, String value) {
        ((TextView) findCachedView(id)).setText(value);
    }

    @Override
    public void showRefundDetail(PaymentResult2 result) {
        text(R.id.tv_merchant_name, result.getMerchantName());
        text(R.id.tv_item_name, result.getProductDescription());
        // The amount shows as String.valueOf renders it, with no currency sign or grouping.
        text(R.id.tv_item_amt, String.valueOf(result.getRealAmount()));
        text(R.id.tv_status, result.getPaymentStatus());
        text(R.id.tv_trade_number, result.getTradeNo());
        text(R.id.tv_trade_date, result.getOrderCreateDatetime());
    }

    @Override
    public void showRefunds(RefundRecord[] refunds) {
        LinearLayout list = (LinearLayout) findCachedView(R.id.ll_refunds);
        // Cleared first, so each call replaces the rows rather than adding to them. An empty array
        // still leaves the list visible, with no rows.
        list.removeAllViews();
        for (RefundRecord refund : refunds) {
            TextView row = new TextView(this);
            // Each row reads "time status amount", joined by single spaces.
            row.setText(refund.getCreateDatetime() + " " + refund.getStatus() + " " + refund.getAmount());
            list.addView(row);
        }
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefunds() {
        findCachedView(R.id.ll_refunds).setVisibility(View.GONE);
    }

    @Override
    public void showActions(List<String> actions) {
        LinearLayout buttons = (LinearLayout) findCachedView(R.id.layout_actions);
        // This also replaces the buttons on each call. An empty list leaves no buttons.
        buttons.removeAllViews();
        for (String action : actions) {
            Button button = new Button(this);
            // Only "SHOW_REFUND" gets the refund-code label. Every other key, unknown ones
            // included, is labelled as other actions.
            button.setText("SHOW_REFUND".equals(action) ? R.string.expenses_refund_code : R.string.expenses_other_actions);
            // The click hands back the same key the button was built from.
            button.setOnClickListener(v -> presenter.onActionSelected(action));
            buttons.addView(button);
        }
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        ((ImageView) findCachedView(R.id.iv_qrcode)).setImageBitmap(bitmap);
    }

    @Override
    public void showBarcode(String code, Bitmap bitmap) {
        text(R.id.tv_barcode, code);
        ((ImageView) findCachedView(R.id.iv_barcode)).setImageBitmap(bitmap);
    }

    @Override
    public void showBarcodeView() {
        findCachedView(R.id.layout_barcode).setVisibility(View.VISIBLE);
    }

    /** Lists the other actions the payment allows, under its payment status. */
    @Override
    public void openTradeOther(String paymentStatus, ArrayMap<String, String> actionMap) {
        // Only the map's values are listed, in the map's order. The items have no listener
        // attached.
        new AlertDialog.Builder(this).setTitle(paymentStatus)
                .setItems(actionMap.values().toArray(new String[0]), null).show();
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expenses_record_detail;
    }
}
