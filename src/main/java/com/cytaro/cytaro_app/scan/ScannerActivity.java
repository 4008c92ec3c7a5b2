package com.cytaro.cytaro_app.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The main menu's scanner: the camera reads a code and the presenter decides what it is (a merchant
 * QR, a cash card, a friend, a trade, a web address); this screen opens where the presenter says.
 */
public class ScannerActivity extends BaseActivity3 implements ScannerContract.View, ZXingScannerView.ResultHandler {
    ScannerContract.ScannerPresenter presenter;
    private ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 272);
        }
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    public void handleResult(Result result) {
        presenter.handleScanResult(result.getText());
    }

    /** A rejected code: the message shows and the camera reads again. */
    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        scannerView.resumeCameraPreview(this);
    }

    @Override
    public void onScanFailed() {
        showMessage("條碼不符合");
    }

    /** The merchant code is stored; home opens the payment for it. */
    @Override
    public void onSaved() {
        finish();
    }

    @Override
    public void openOfflinePay(Bundle bundle) {
        open("com.cytaro.cytaro_app.consumer.payment.PaymentActivity", bundle);
    }

    @Override
    public void openLogin(Bundle bundle) {
        open("com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity", bundle);
    }

    @Override
    public void openAddress(Bundle bundle) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("ADDRESS"))));
        finish();
    }

    @Override
    public void openTradeMpg(Bundle bundle) {
        startActivity(new Intent(this, MPGWebViewActivity.class).putExtras(bundle));
        finish();
    }

    @Override
    public void onUserSaved(String regId) {
        Bundle bundle = new Bundle();
        bundle.putString("talkRegIdTag", regId);
        open("com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity", bundle);
    }

    @Override
    public void showTradeDetail(TradeDetail detail, TradeRecord record) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_TRADE_DETAIL", detail);
        bundle.putParcelable("INTENT_TRADE_RECORD", record);
        open("com.cytaro.cytaro_app.account.detail.NewTradeDetailActivity", bundle);
    }

    /** Screens of other parts are named, so this screen builds before they do. */
    private void open(String screen, Bundle bundle) {
        startActivity(new Intent().setClassName(this, screen).putExtras(bundle));
        finish();
    }
}
