package com.cytaro.cytaro_app.account.expenses_record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.data.PaymentTransaction;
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

/** Expenses records: the list shows the member's payments (EXC13) and a row opens its detail by its PostData. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesRecordPresenterTest {
    private final StandInServer server = new StandInServer();
    /**
     * Every call the presenter makes on the view, recorded as its method name and arguments.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listShowsPaymentsAndARowOpensItsDetail() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        Trade t = new Trade();
        t.owner = m;
        t.tradeNo = "T9";
        t.prodDesc = "便當";
        t.amount = 85;
        t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(new Date());
        server.store.trades.add(t);
        ExpensesRecordPresenter presenter = new ExpensesRecordPresenter(new UserData(server.store.newToken(m)),
                new CytaRoApiClient(RuntimeEnvironment.getApplication()));
        // The proxy stands in for the view and records calls without acting on them.
        presenter.attachView((ExpensesRecordContract.View2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ExpensesRecordContract.View2.class}, (p, method, a) -> calls.add(new Object[] {method.getName(), a})));
        List<PaymentTransaction> rows = null;
        // Polls for up to about 5 s. If showRecords never arrives, rows stays null and the size
        // check throws.
        for (int i = 0; i < 200 && rows == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] c : calls) if (c[0].equals("showRecords")) rows = (List<PaymentTransaction>) ((Object[]) c[1])[0];
        }
        assertEquals(1, rows.size());
        assertEquals("便當", rows.get(0).getProductDescription());
        presenter.onRecordClicked(rows.get(0));
        // Read straight after the click, so opening the row must call the view before
        // onRecordClicked returns, with no server round trip. Index 0 is the trade number and
        // index 2 the offered actions.
        Object[] opened = (Object[]) calls.get(calls.size() - 1)[1];
        assertEquals("T9", opened[0]);
        // The actions the paid purchase's row offers: pay early, pay late, stop payment, dispute.
        assertEquals(List.of("ADVANCE", "APPEAL", "DELAY", "STOP"), java.util.Arrays.stream((String[]) opened[2]).sorted().toList());
    }
}
