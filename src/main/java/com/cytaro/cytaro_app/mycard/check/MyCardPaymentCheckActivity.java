package com.cytaro.cytaro_app.mycard.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.mycard.web.MyCardWebViewActivity;

/**
 * Last step of buying a MyCard item: shows the order, pays it (MPG99), then offers the bought card's top-up page.
 * After a payment the screens before it close too (result 99).
 */
public final class MyCardPaymentCheckActivity extends BaseActivity3 implements MyCardPaymentCheckContract.MyCardPaymentCheckView {
    public MyCardPaymentCheckContract.MyCardPaymentCheckPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_payment_check);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        findCachedView(R.id.btn_confirm).setOnClickListener(v -> presenter.confirmPayment());
        findCachedView(R.id.btn_store).setOnClickListener(v -> presenter.onStoreClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is attached only while the screen is in front.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    public void showOrderDetails(String itemName, String amount, String merchantName, String merchantAccount, String exportTime,
                                 String buyerName, String paymentTool, String buyerAccount, String custodyDesc) {
        int[] ids = {R.id.tv_product_name, R.id.tv_price, R.id.tv_merchant_name, R.id.tv_merchant_account, R.id.tv_export_time,
                R.id.tv_buyer_name, R.id.tv_payment_tool, R.id.tv_buyer_account, R.id.tv_custody};
        String[] texts = {itemName, amount, merchantName, merchantAccount, exportTime, buyerName, paymentTool, buyerAccount, custodyDesc};
        // ids and texts pair by index, so both must keep the same length and order.
        for (int i = 0; i < ids.length; i++) {
            ((TextView) findCachedView(ids[i])).setText(texts[i]);
        }
    }

    @Override
    public void showProgress() {
        // This marks a completed purchase. Confirm is hidden so it can't be paid twice, the top-up
        // button appears, and result 99 closes the earlier screens.
        findCachedView(R.id.btn_confirm).setVisibility(View.GONE);
        findCachedView(R.id.btn_store).setVisibility(View.VISIBLE);
        setResult(99);
    }

    @Override
    public void showNoResponseDialog() {
        // Not cancelable, so the member must press 確定. The payment may have gone through, so
        // result 99 is set anyway.
        new MessageDialog.Builder(this)
                .setMessage("目前無法確認交易結果，請稍後至我的MyCard查詢。")
                .setCancelable(false)
                .setPositiveButton("確定", v -> {
                    setResult(99);
                    finish();
                })
                .build()
                .show();
    }

    @Override
    public void openWebPage(String url) {
        // The top-up page replaces this screen, and a result set earlier stays in place.
        startActivity(new Intent(this, MyCardWebViewActivity.class).putExtra("MYCARD_URL", url));
        finish();
    }
}
