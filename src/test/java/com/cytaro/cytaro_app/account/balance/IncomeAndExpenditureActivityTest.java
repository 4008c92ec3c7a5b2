package com.cytaro.cytaro_app.account.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** Income and expenditure: the receive page of the screen lists the receive account's moves (EXC16) under month headers. */
@RunWith(RobolectricTestRunner.class)
public class IncomeAndExpenditureActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * accType 1 is the kind the receive page is expected to list, per the test below. Dates are
     * formatted as the store keeps them, in the default time zone.
     */
    private void trade(Member m, String no, int accType, int amount, Date when) {
        Trade t = new Trade();
        t.owner = m;
        t.tradeNo = no;
        t.accType = accType;
        t.typeMean = "轉帳";
        t.balanceAmount = amount;
        t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(when);
        server.store.trades.add(t);
    }

    @Test
    public void receivePageListsOnlyReceiveMovesOfTheLastThreeMonths() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        Date now = new Date();
        trade(m, "T1", 1, 800, now);
        trade(m, "T2", 2, -100, now);
        // 200 days old, which is outside the three months, so T3 must not appear.
        trade(m, "T3", 1, 50, new Date(now.getTime() - 200L * 24 * 3600 * 1000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ActivityController<IncomeAndExpenditureActivity> screen = Robolectric.buildActivity(IncomeAndExpenditureActivity.class).create();
        // The token is set after create but before start, so the first request already carries it.
        screen.get().accountInfo.setToken(server.store.newToken(m));
        screen.start().resume().visible();
        RecyclerView list = null;
        // Waits at most 200 × 25 ms for the fragment's list to get its adapter.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list = screen.get().receiveFragment.getView().findViewById(R.id.recyclerview);
        }
        // Measuring and laying out makes the RecyclerView create child views; without it,
        // getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is the month header, so T1 sits at index 1.
        View row = list.getChildAt(1);
        assertEquals("T1", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("NT$ 800", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
    }
}
