package com.cytaro.cytaro_app.account.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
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

/** The trade list (EXC13) pages ten at a time: reaching the loading row fetches the rest. */
@RunWith(RobolectricTestRunner.class)
public class TradeInfoActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void reachingTheEndOfTheFirstPageLoadsTheNext() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Member m = server.store.addMember("amy", "pw");
        for (int i = 0; i < 12; i++) {
            Trade t = new Trade();
            t.owner = m;
            t.tradeNo = "T" + i;
            t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(System.currentTimeMillis() - i * 1000L);
            server.store.trades.add(t);
        }
        // The component's one UserData, reached through a screen-less user of it.
        Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData.setToken(server.store.newToken(m));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeInfoActivity.class)
                .putExtra(TradeFrom.TAG, TradeFrom.CONSUME).putExtra("PERIOD_TIME", "3");
        TradeInfoActivity screen = Robolectric.buildActivity(TradeInfoActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_trade_info);
        MemberSession.waitFor(() -> list.getAdapter() != null);
        assertEquals(12, list.getAdapter().getItemCount()); // month header, ten trades, loading row

        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        MemberSession.waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(14, list.getAdapter().getItemCount()); // header, twelve trades, footer
    }
}
