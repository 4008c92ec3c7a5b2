package com.cytaro.cytaro_app.account.refund;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;

/**
 * Refund screen: shows the refund number of the trade given under "TRADE_NO" as a barcode and as
 * text, for the merchant to scan.
 */
public class RefundMainActivity extends BaseToolbarActivity implements RefundContract.View2 {
    /**
     * RefundPresenterInjector sets this, and it must be set before onCreate calls start().
     */
    RefundContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showRefundCode finds its views by id, so the layout must be in place by the time the
        // barcode is delivered.
        presenter.start();
    }

    @Override
    public void showRefundCode(Bitmap barcode, String tradeNo) {
        ((ImageView) findViewById(R.id.img_barcode)).setImageBitmap(barcode);
        ((TextView) findViewById(R.id.tv_content)).setText(tradeNo);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }
}
