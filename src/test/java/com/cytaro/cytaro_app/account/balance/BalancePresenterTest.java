package com.cytaro.cytaro_app.account.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.cytaro_app.account.balance.receive.ReceivePresenter;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.data.TradeProcessRecord;
import com.cytaro.module.objects.UserData;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** Income and expenditure: the receive page lists the receive account's moves (EXC16) under month headers. */
@RunWith(RobolectricTestRunner.class)
public class BalancePresenterTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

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
        trade(m, "T3", 1, 50, new Date(now.getTime() - 200L * 24 * 3600 * 1000));
        List<List<TradeProcessRecord>> shown = new ArrayList<>();
        BalanceContract.BalanceView view = (BalanceContract.BalanceView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BalanceContract.BalanceView.class}, (p, method, a) -> {
                    if (method.getName().equals("showItems")) shown.add(new ArrayList<>((List<TradeProcessRecord>) a[0]));
                    return null;
                });
        new ReceivePresenter(new UserData(server.store.newToken(m)), new CytaRoApiClient(RuntimeEnvironment.getApplication())).attachView(view);
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<TradeProcessRecord> items = shown.get(0);
        assertEquals(3, items.size());
        assertEquals(new SimpleDateFormat("yyyy年 MM月", Locale.TAIWAN).format(now), items.get(0).getCreateDatetime());
        assertEquals("T1", items.get(1).getHandleNo());
        assertEquals(800, items.get(1).getAmount());
        assertEquals("FOOT", items.get(2).getTypeAdapter().name());
    }
}
