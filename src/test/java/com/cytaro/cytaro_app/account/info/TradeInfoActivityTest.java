package com.cytaro.cytaro_app.account.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.new_detail.TradeDetailActivity;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** The trade list (EXC13) pages ten at a time: reaching the loading row fetches the rest; an unpaid ATM row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class TradeInfoActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    /** The trade list of the kind asked, opened for the signed-in member (the component's one UserData, reached through a screen-less user of it). */
    public static TradeInfoActivity open(StandInServer server, Member m, TradeFrom from) {
        // The token is set before the activity is built, so the first EXC13 request carries it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData.setToken(server.store.newToken(m));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeInfoActivity.class)
                .putExtra(TradeFrom.TAG, from).putExtra("PERIOD_TIME", "3");
        return Robolectric.buildActivity(TradeInfoActivity.class, intent).setup().get();
    }

    /** Taps the list's first trade (below its month header) and answers the screen it starts. */
    public static Intent tapFirstTrade(TradeInfoActivity screen) throws InterruptedException {
        // Child 0 is the month header, hence the tap on child 1. The list needs a layout before it
        // has children.
        RecyclerView list = screen.findViewById(R.id.rv_trade_info);
        MemberSession.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.getChildAt(1).performClick();
        // Peeking leaves the intent in place; getNextStartedActivity then takes it.
        MemberSession.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * age is in milliseconds back from now, so a larger age gives an older trade.
     */
    private Trade trade(Member m, String no, long age) {
        Trade t = new Trade();
        t.owner = m;
        t.tradeNo = no;
        t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(System.currentTimeMillis() - age);
        server.store.trades.add(t);
        return t;
    }

    @Test
    public void reachingTheEndOfTheFirstPageLoadsTheNext() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        // Twelve trades, one second apart, with T0 the newest. A page of ten leaves two for the
        // second fetch.
        for (int i = 0; i < 12; i++) trade(m, "T" + i, i * 1000L);
        TradeInfoActivity screen = open(server, m, TradeFrom.CONSUME);
        RecyclerView list = screen.findViewById(R.id.rv_trade_info);
        MemberSession.waitFor(() -> list.getAdapter() != null);
        assertEquals(12, list.getAdapter().getItemCount()); // month header, ten trades, loading row

        list.measure(0, 0);
        // Layout tall enough to bind the loading row, and binding it triggers the next fetch.
        list.layout(0, 0, 480, 20000);
        // waitFor returns silently on timeout, so the assertion below is the real check.
        MemberSession.waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(14, list.getAdapter().getItemCount()); // header, twelve trades, footer
    }

    @Test
    public void anUnpaidAtmRowOpensItsDetail() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        Trade t = trade(m, "T1", 0);
        // Payment type and status set for the NOT_PAY_ATM list.
        t.paymentType = "VACC";
        t.paymentStatus = "2";
        Intent opened = tapFirstTrade(open(server, m, TradeFrom.NOT_PAY_ATM));
        assertEquals(TradeDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The kind of list travels on to the detail screen.
        assertEquals(TradeFrom.NOT_PAY_ATM, opened.getSerializableExtra(TradeFrom.TAG));
    }
}
