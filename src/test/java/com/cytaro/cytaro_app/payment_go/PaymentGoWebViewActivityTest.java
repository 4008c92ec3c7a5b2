package com.cytaro.cytaro_app.payment_go;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.scan.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The PaymentGo page's bridge: the page opens the scanner and gets the scanned text back. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGoWebViewActivityTest {

    @Test
    public void pageScansACodeAndPrintsIt() {
        // Granted before setup, as the other activity tests do.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        PaymentGoWebViewActivity a = Robolectric.buildActivity(PaymentGoWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentGoWebViewActivity.class)).setup().get();
        // The bridge registered as "JSAndroid" is called directly, as the page's script would call
        // it.
        WebView web = a.findViewById(R.id.web_view);
        ((PaymentGoWebViewActivity.JsBridge) shadowOf(web).getJavascriptInterface("JSAndroid")).openScanner();
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The scanner is built from the exact intent the page screen started. handleResult must
        // finish it with RESULT_OK.
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).create().get();
        scanner.handleResult(new Result("P12345678901234567", null, null, BarcodeFormat.QR_CODE));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The result is handed back by hand, since no activity chain runs the scanner for the page
        // screen.
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // The scanned text reaches the page as a quoted argument to printResult.
        assertEquals("javascript:printResult(\"P12345678901234567\")", shadowOf(web).getLastLoadedUrl());
    }
}
