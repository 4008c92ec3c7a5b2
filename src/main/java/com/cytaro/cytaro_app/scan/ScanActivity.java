package com.cytaro.cytaro_app.scan;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** Scans one code with the camera and hands its text back to the caller under "RESULT". */
public class ScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set on every resume, together with the camera restart.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        // The camera stops before super.onPause(), so it is released before the activity leaves
        // the foreground.
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void handleResult(Result result) {
        // The caller reads the text from the RESULT extra; one read closes the screen.
        setResult(RESULT_OK, new Intent().putExtra("RESULT", result.getText()));
        finish();
    }
}
