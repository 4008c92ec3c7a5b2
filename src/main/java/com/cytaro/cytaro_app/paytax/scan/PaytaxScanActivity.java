/*
 * Hosts a camera QR scanner for a tax-payment screen and passes each decoded text to the
 * presenter, which answers through openInputTax, openComplex or showMessage. The presenter arrives
 * through its package-private field from outside. The scanner view is built in onCreate, started
 * in onResume and stopped in onPause; on Android M and later the camera permission is asked for
 * first, and the camera starts once it is granted. A finished input-tax screen returning RESULT_OK
 * closes this screen as well.
 */
package com.cytaro.cytaro_app.paytax.scan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.paytax.complex.PaytaxComplexActivity;
import com.cytaro.cytaro_app.paytax.input_tax.PaytaxInputTaxActivity;
import com.cytaro.cytaro_app.scan.ScanFinderView;

public class PaytaxScanActivity extends BaseActivity3 implements PaytaxScanContract.View2, me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

  /**
   * Set by PaytaxScanActivityInjector and null until then, so handleResult, onClick and
   * getBasePresenter rely on injection having run first.
   */
  PaytaxScanContract.Presenter presenter;
  private me.dm7.barcodescanner.zxing.ZXingScannerView scannerView;

  /**
   * Starts the input-tax screen for a result under request code 546, which onActivityResult
   * matches to close this screen too; a null bundle starts it without extras.
   */
  @Override public void openInputTax(Bundle data) {
    Intent intent = new Intent(this, PaytaxInputTaxActivity.class);
    if(data != null) {
      intent.putExtras(data);
    }
    startActivityForResult(intent, 546);

  }

  @Override public void handleResult(Result rawResult) {
    presenter.onQrScanned(rawResult.getText());
  }

  /**
   * A null bundle opens nothing; no result is awaited here, so this screen stays underneath.
   */
  @Override public void openComplex(Bundle data) {

    if(data != null) {
      Intent intent = new Intent(this, PaytaxComplexActivity.class);
      intent.putExtras(data);
      startActivity(intent);
      overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
  }

  /**
   * The scanner stops handing over results after each one until resumeCameraPreview is called, so
   * a rejected code is followed by a 1500 ms pause before another can be read.
   */
  @Override public void showMessage(String msg) {
    super.showMessage(msg);

    new android.os.Handler().postDelayed(
            new Runnable() {
              public void run() {
                // Resume scanning after the message has been shown
                scannerView.resumeCameraPreview(PaytaxScanActivity.this);

              }
            },
            1500);
  }

  @Override public StatefulCallbacks getBasePresenter() {
    return presenter;
  }

  /**
   * Only request 546 with RESULT_OK finishes; a cancelled input-tax screen comes back here to scan
   * again.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 546:
        if (RESULT_OK == resultCode) {
          finish();
        }
        break;
    }
  }

  /**
   * Wired to btn_confirm by PaytaxScanActivity_ViewBinding; lets the presenter move on without a
   * scanned code.
   */
  @OnClick(R.id.btn_confirm) public void onClick() {
     presenter.confirm();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_paytax_scan);
    ButterKnife.bind(this);
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

    showToast("掃描稅單");
    int currentapiVersion = Build.VERSION.SDK_INT;

    // Runtime permissions exist only from Android M, so older versions skip the request; code 272
    // is matched in onRequestPermissionsResult.
    if (currentapiVersion >= Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
          != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA },
            272);
      }
    }

    final ViewGroup layout = (ViewGroup) findViewById(R.id.layout_container);

    // Anonymous subclass so the library's view finder is replaced by FramingScanView.
    scannerView =  new me.dm7.barcodescanner.zxing.ZXingScannerView(this) {
      @Override protected me.dm7.barcodescanner.core.IViewFinder createViewFinderView(Context context) {
        return new FramingScanView(context);
      }
    };
    layout.addView(scannerView);
  }

  /**
   * Releases the camera whenever another screen comes to the front; onResume starts it again.
   */
  @Override public void onPause() {
    super.onPause();
    scannerView.stopCamera(); // Stop camera on pause
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      case 272:
        // An empty grantResults array, as from a cancelled request, counts as a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
          showCenteredToast(this, "需要您的相機權限才能開啟掃描功能。");
        } else {
          scannerView.startCamera(); // Start camera once permission is granted
        }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // The handler is set again on each resume before the camera starts, so results keep reaching
    // this activity after it returns from another screen.
    scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
    scannerView.startCamera(); // Start camera on resume
  }

  /**
   * View finder over the camera preview: a square frame in the primary colour with L-shaped marks
   * at its corners.
   */
  private static class FramingScanView extends ScanFinderView {

    public FramingScanView(Context context) {
      super(context);
      setBorderColor(ActivityCompat.getColor(context, R.color.colorPrimary));
      setBorderStrokeWidth(24);
      setSquareViewFinder(true);
    }

    /**
     * Nothing is drawn until a framing rect exists. Each corner gets two lines pushed 12 and 24
     * pixels outside the rect; with left 100 and top 200, the top-left vertical line runs along x
     * 88 from y 176 down by cornerLength, and the horizontal one along y 188 from x 76 rightward.
     * The other corners mirror these offsets.
     */
    @Override public void onDraw(Canvas canvas) {
      if (getFramingRect() == null) {
        return;
      }
      drawOverlay(canvas);
      Rect framingRect = getFramingRect();
      canvas.drawLine(framingRect.left - 12, framingRect.top - 24, framingRect.left - 12,
          framingRect.top  - 24 + cornerLength, cornerPaint);
      canvas.drawLine(framingRect.left - 24, framingRect.top  - 12, framingRect.left - 24 + cornerLength,
          framingRect.top - 12, cornerPaint);
      canvas.drawLine(framingRect.left - 12, framingRect.bottom + 24, framingRect.left - 12,
          framingRect.bottom + 24 - cornerLength, cornerPaint);
      canvas.drawLine(framingRect.left - 24, framingRect.bottom  + 12, framingRect.left - 24 + cornerLength,
          framingRect.bottom  + 12, cornerPaint);
      canvas.drawLine(framingRect.right + 12, framingRect.top  - 24, framingRect.right + 12,
          framingRect.top - 24 + cornerLength, cornerPaint);
      canvas.drawLine(framingRect.right + 24, framingRect.top - 12, framingRect.right + 24 - cornerLength,
          framingRect.top - 12, cornerPaint);
      canvas.drawLine(framingRect.right + 12, framingRect.bottom + 24, framingRect.right + 12,
          framingRect.bottom  + 24 - cornerLength, cornerPaint);
      canvas.drawLine(framingRect.right + 24, framingRect.bottom + 12, framingRect.right + 24 - cornerLength,
          framingRect.bottom + 12, cornerPaint);
    }
  }
}
