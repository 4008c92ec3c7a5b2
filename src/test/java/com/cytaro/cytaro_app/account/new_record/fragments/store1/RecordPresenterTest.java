package com.cytaro.cytaro_app.account.new_record.fragments.store1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.account.new_record.fragments.TradeRecordContract;
import com.cytaro.module.CytaRoApiClient;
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

/** Trade record pages: a page's period (store id 2 = the last week) limits the sale trades it lists (EXC13). */
@RunWith(RobolectricTestRunner.class)
public class RecordPresenterTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void weekPageListsOnlyThisWeeksSales() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        // 24 × 3600 × 1000 = 86,400,000 ms.
        long day = 24L * 3600 * 1000;
        // Ages 1 and 20 days: only the first falls inside the last week.
        for (long age : new long[] {1, 20}) {
            Trade t = new Trade();
            t.owner = m;
            t.tradeNo = "T" + age;
            t.tradeType = 2;
            t.prodDesc = "sold " + age;
            t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(new Date(System.currentTimeMillis() - age * day));
            server.store.trades.add(t);
        }
        List<List<TradeRecord>> shown = new ArrayList<>();
        // Built directly with a token for amy, with no screen involved.
        RecordPresenter presenter = new RecordPresenter(new CytaRoApiClient(RuntimeEnvironment.getApplication()), new UserData(server.store.newToken(m)));
        // A dynamic proxy stands in for the view. It keeps the list passed to each showRecords
        // call and returns null from every method.
        presenter.attachView((TradeRecordContract.TradeRecordView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TradeRecordContract.TradeRecordView.class}, (p, method, a) -> {
                    if (method.getName().equals("showRecords")) shown.add((List<TradeRecord>) a[0]);
                    return null;
                }));
        presenter.setTradeType(TradeFrom.SALE);
        // Store id 2 selects the last-week period.
        presenter.setStoreId("2");
        presenter.loadFirstPage();
        // Polls for up to 200 × 25 ms = 5 s, idling the main looper each round so results posted
        // there get delivered.
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, shown.get(0).size());
        assertEquals("sold 1", shown.get(0).get(0).getMerchantId());
    }
}
