package com.cytaro.cytaro_app.account.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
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

/** Trade records: the consume list pages the member's payments (EXC13) and a row opens its detail (EXC14). */
@RunWith(RobolectricTestRunner.class)
public class TradeRecordPresenterTest {
    private final StandInServer server = new StandInServer();
    private final List<Object[]> calls = new ArrayList<>();

    @After
    public void stop() {
        server.stop();
    }

    private void trade(Member m, String no, int type, String desc, int amount) {
        Trade t = new Trade();
        t.owner = m;
        t.tradeNo = no;
        t.tradeType = type;
        t.prodDesc = desc;
        t.merName = "小店";
        t.amount = amount;
        t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(new Date());
        server.store.trades.add(t);
    }

    /**
     * Returns the first recorded call with that name, polling 200 times at 25 ms. Fails with the
     * method's name if the call never comes.
     */
    private Object[] await(String method) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Object[] c : calls) if (c[0].equals(method)) return c;
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError(method + " never called");
    }

    @Test
    public void consumeListShowsPaymentsAndOpensTheChosenTradesDetail() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        trade(m, "T1", 1, "咖啡", 120);
        trade(m, "T2", 2, "賣出", 900);
        TradeRecordPresenter presenter = new TradeRecordPresenter(new CytaRoApiClient(RuntimeEnvironment.getApplication()),
                new UserData(server.store.newToken(m)), TradeFrom.CONSUME, "3", null, null, null);
        presenter.attachView((TradeInfoContract.View2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TradeInfoContract.View2.class}, (p, method, a) -> calls.add(new Object[] {method.getName(), a})));
        presenter.loadTrades();
        // The first argument of the first showRecords call. Row 1 is the first trade after the
        // header row.
        List<TradeRecord> rows = (List<TradeRecord>) ((Object[]) await("showRecords")[1])[0];
        assertEquals(3, rows.size());
        assertEquals("咖啡", rows.get(1).getMerchantId());
        assertEquals("120", rows.get(1).getPayerName());
        presenter.openRecord(rows.get(1).getFee(), rows.get(1));
        // Opening waits for the detail reply (EXC14) before openDetail is called.
        Object[] opened = (Object[]) await("openDetail")[1];
        assertEquals("T1", ((TradeDetail) opened[0]).getRefundStatus());
        assertEquals(TradeFrom.CONSUME, opened[2]);
    }
}
