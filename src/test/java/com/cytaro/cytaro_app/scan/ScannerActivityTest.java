package com.cytaro.cytaro_app.scan;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity;
import com.cytaro.cytaro_app.consumer.o2oWebView.O2OWebViewActivity;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.module.Environment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.Member;
import standin.server.StandInServer;

/** The main menu's scanner: each scanned text goes where ScanPresenter routes it. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    private StandInServer server;
    private ActivityController<ScannerActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        // Granted before any activity is built, so setup() in each test starts the scanner already
        // holding both permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Every test assigns screen, through scan() or directly, before tearDown runs.
        screen.pause();
        server.stop();
    }

    private ScannerActivity scan(String text) {
        screen = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity a = screen.get();
        a.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // Runs the work handleResult posted to the main looper, so routing has finished before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void merchantQrIsKeptForHomeToPay() {
        ScannerActivity a = scan(Environment.getQRCodeUrl() + "index?Type=1&MerCode=M001");
        assertEquals("M001", PrefStore.INSTANCE.getO2oMerchantId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anAddressIsKeptForHomeToOpenTheO2OPage() {
        ScannerActivity a = scan("https://s.intella.co/shop/1");
        assertEquals("https://s.intella.co/shop/1", O2OWebViewActivity.pendingUrl());
        assertTrue(a.isFinishing());
    }

    @Test
    public void mpgPushOpensTheMpgPayment() {
        // NO_WRAP keeps the encoded text on one line. The whole encoded string, not the decoded
        // trade number, is expected back as TRADE_NO.
        String code = Base64.encodeToString("MPGPush,T0001".getBytes(), Base64.NO_WRAP);
        Intent next = shadowOf(scan(code)).getNextStartedActivity();
        assertEquals(MPGWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("TRADE_NO"));
        // A default of -1 tells a missing extra apart from FROM_TYPE 1.
        assertEquals(1, next.getIntExtra("FROM_TYPE", -1));
    }

    @Test
    public void aPaymentCodeWithNoTradeIsRefused() throws Exception {
        Member alice = server.store.addMember("alice", "pw");
        // The activity is only created here, so its presenter can be signed in before start and
        // resume.
        screen = Robolectric.buildActivity(ScannerActivity.class).create();
        signIn(server, screen.get().presenter, alice);
        ScannerActivity a = screen.start().resume().visible().get();
        a.handleResult(new Result("P12345678901234567", null, null, BarcodeFormat.QR_CODE));
        // The refusal is polled for rather than checked after a single idle.
        waitFor(() -> "條碼不符合".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("條碼不符合", ShadowToast.getTextOfLatestToast());
    }
}
