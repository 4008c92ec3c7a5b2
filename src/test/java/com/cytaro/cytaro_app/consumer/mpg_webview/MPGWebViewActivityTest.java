package com.cytaro.cytaro_app.consumer.mpg_webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Member;
import standin.server.O2OCodes;
import standin.server.StandInServer;

/** MPG card payment: the screen asks for a web-view token and the trade's form, posts it, and marks the return page done. */
@RunWith(RobolectricTestRunner.class)
public class MPGWebViewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Member member = server.store.addMember("amy01", "pass1234");
        // The component's one UserData, reached through a screen-less user of it.
        Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData.setToken(server.store.newToken(member));
        // The trade the screen asks for by its TRADE_NO. Its member is the one signed in above.
        O2OCodes.Order order = new O2OCodes.Order();
        order.orderNo = "T0001";
        order.merId = "M001";
        order.member = "amy01";
        order.amount = 300;
        server.store.orders.put(order.orderNo, order);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MPGWebViewActivity open(String tradeNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MPGWebViewActivity.class)
                .putExtra("TRADE_NO", tradeNo).putExtra("FROM_TYPE", 1);
        MPGWebViewActivity a = Robolectric.buildActivity(MPGWebViewActivity.class, intent).setup().get();
        // Polls up to 200 × 25 ms = 5 s until the web view has a client. Idling the main looper
        // lets server replies reach the screen.
        for (int i = 0; i < 200 && shadowOf((WebView) a.findViewById(R.id.webview_mpg)).getWebViewClient() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    @Test
    public void tradeFormIsPostedAndSuccessPageMarksDone() throws Exception {
        MPGWebViewActivity a = open("T0001");
        WebView web = a.findViewById(R.id.webview_mpg);
        assertTrue(shadowOf(web).getWebViewClient() != null);
        // Simulates the return page finishing with Status=SUCCESS, the page that marks the trade
        // done.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/mpg/return_url?Status=SUCCESS");
        // Done shows as the toolbar navigation's content description.
        assertEquals("完成", ((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getNavigationContentDescription().toString());
    }
}
