package com.cytaro.cytaro_app.consumer.o2oWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.pref.PrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The O2O web page opens a scanned https address only once the server allows its host (MEM_38). */
@RunWith(RobolectricTestRunner.class)
public class O2OWebViewActivityTest {
    private StandInServer server;
    private String address;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData
                .setToken(server.store.newToken(server.store.addMember("amy01", "pass1234")));
        address = "https://127.0.0.1:" + server.port() + "/o2o/shop";
        PrefStore.INSTANCE.bindContext(RuntimeEnvironment.getApplication());
        // The scanned address the screen picks up when it opens.
        PrefStore.INSTANCE.setO2oUrl(address);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WebView open() throws InterruptedException {
        O2OWebViewActivity a = Robolectric.buildActivity(O2OWebViewActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webview_o2o);
        // Either outcome ends the wait: a load when the host is allowed, a dialog when it is
        // refused.
        MemberSession.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null || ShadowDialog.getLatestDialog() != null);
        return web;
    }

    @Test
    public void allowedHostOpensTheScannedPageOnce() throws Exception {
        // The host is allowed before opening.
        server.store.o2oHosts.add("127.0.0.1");
        WebView web = open();
        assertEquals(address, shadowOf(web).getLastLoadedUrl());
        // The pending address is cleared once loaded, so it opens only once.
        assertEquals("", O2OWebViewActivity.pendingUrl());
    }

    @Test
    public void refusedHostShowsTheAddressAndLoadsNothing() throws Exception {
        // The host is not on the allow-list in this test.
        WebView web = open();
        assertNull(shadowOf(web).getLastLoadedUrl());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // The refusal dialog names the refused address.
        assertTrue(message.getText().toString().contains(address));
    }
}
