package com.cytaro.cytaro_app.mycard.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.server.Member;
import standin.server.MyCardCodes;
import standin.server.StandInServer;

/** The top-up page: storing the card there ends on Status=SUCCESS, and the screen goes back to the stored cards. */
@RunWith(RobolectricTestRunner.class)
public class MyCardWebViewActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The permission is granted before setup runs the activity's lifecycle. The page URL goes in
     * the MYCARD_URL extra.
     */
    private MyCardWebViewActivity open(String url) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCardWebViewActivity.class).putExtra("MYCARD_URL", url);
        ActivityController<MyCardWebViewActivity> c = Robolectric.buildActivity(MyCardWebViewActivity.class, intent).setup();
        return c.get();
    }

    /** What the web view does on a page: the client sees each request the page makes. */
    private void visit(MyCardWebViewActivity a, String url) {
        WebView web = a.findViewById(R.id.web_view);
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, args) -> m.getName().equals("getUrl") ? Uri.parse(url) : null);
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request);
        // Two seconds of looper time let any posted or delayed work from the client run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void storingOnThePageReturnsToTheStoredCards() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        MyCardCodes.Card card = new MyCardCodes.Card();
        card.fields.putAll(Map.of("P2GTradeNo", "P1", "CardID", "C1", "CardStatus", 0, "ItemCode", "I150", "BuyerMemID", m.regId));
        server.store.myCards.add(card);
        String url = "http://127.0.0.1:" + server.port() + "/mycard?CardID=C1";
        MyCardWebViewActivity a = open(url);
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The store page is fetched directly. After reading, getURL gives the URL the connection
        // ended on, and that is the URL the client is shown.
        HttpURLConnection store = (HttpURLConnection) new URL(url.replace("/mycard?", "/mycard/store?")).openConnection();
        store.getInputStream().readAllBytes();
        visit(a, store.getURL().toString());
        assertEquals(1, card.fields.get("CardStatus"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyCardListActivity.class.getName(), next.getComponent().getClassName());
        // STOREDTYPE 1 asks for the stored list, the same type the list test selects with
        // setStoredType(1).
        assertEquals(1, next.getIntExtra("STOREDTYPE", -1));
    }

    @Test
    public void pagesWithoutStatusKeepTheScreenOpen() throws Exception {
        // No server is started. Only the visited URL matters, and it has no Status.
        MyCardWebViewActivity a = open("http://127.0.0.1:9/mycard?CardID=C1");
        visit(a, "http://127.0.0.1:9/mycard?CardID=C1");
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
