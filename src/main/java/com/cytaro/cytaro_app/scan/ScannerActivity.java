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
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivity;
import com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity;
import com.cytaro.cytaro_app.chat.new_message.NMemberMessageActivity;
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
        // The permission is requested only when it is missing; 272 is the request code for that
        // request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 272);
        }
        // presenter must already be injected here, or this call throws; ScannerPresenterInjector
        // sets it.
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
        // The camera stops after super.onPause() here, the reverse of ScanActivity's order.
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
        // After a read the preview stays halted until resumeCameraPreview runs, so each routed
        // code ends in a new screen or in showMessage.
        presenter.handleScanResult(result.getText());
    }

    /** A rejected code: the message shows and the camera reads again. */
    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        // This is the only place reading resumes; without it a rejected code leaves the camera
        // frozen.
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
        // The class is given by name, so a missing or renamed screen fails only at run time, not
        // at compile time.
        open(new Intent().setClassName(this, "com.cytaro.cytaro_app.consumer.payment.PaymentActivity"), bundle);
    }

    @Override
    public void openLogin(Bundle bundle) {
        open(CashExchangeActivity.class, bundle);
    }

    @Override
    public void openAddress(Bundle bundle) {
        // ADDRESS must hold a parsable URI; the view intent hands it to whichever app handles it.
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
        open(NMemberMessageActivity.class, bundle);
    }

    @Override
    public void showTradeDetail(TradeDetail detail, TradeRecord record) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_TRADE_DETAIL", detail);
        bundle.putParcelable("INTENT_TRADE_RECORD", record);
        open(NewTradeDetailActivity.class, bundle);
    }

    /**
     * Every route through open() closes the scanner, so back returns to the screen that started
     * it.
     */
    private void open(Class<?> screen, Bundle bundle) {
        open(new Intent(this, screen), bundle);
    }

    /** The payment screen is named, as it is not in the build yet. */
    private void open(Intent intent, Bundle bundle) {
        startActivity(intent.putExtras(bundle));
        finish();
    }
}
