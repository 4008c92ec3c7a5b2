package com.cytaro.cytaro_app.account.merchant_argue;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivityTest;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.module.objects.TradeRecord;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Store;
import standin.server.Trade;

/** The seller disputes a trade with a reason and the payment password. */
@RunWith(RobolectricTestRunner.class)
public class TradeMerchantArgueActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own server.
     */
    private final StandInServer server = new StandInServer();

    /**
     * Runs even when the test fails, so the server is always stopped before the next test starts
     * it.
     */
    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void disputeWithThePaymentPasswordReachesTheServer() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        // The server keeps the payment password as Store.sha256 of it, and the 246810 typed below
        // has to match it.
        m.payPassword = Store.sha256("246810");
        Trade t = new Trade();
        t.owner = m;
        t.tradeNo = "T1";
        server.store.trades.add(t);
        TradeRecord record = NewTradeDetailActivityTest.record();
        record.setOrderStatus("T1");
        TradeMerchantArgueActivity screen = Robolectric.buildActivity(TradeMerchantArgueActivity.class, NewTradeDetailActivityTest.intent(
                TradeMerchantArgueActivity.class, TradeFrom.SALE, NewTradeDetailActivityTest.detail("T1"), record)).setup().get();
        // This gives the presenter amy's session, so the submit goes to the server as her.
        MemberSession.signIn(server, screen.presenter, m);

        ((EditText) screen.findViewById(R.id.edit_reason)).setText("買家未付款");
        ((EditText) screen.findViewById(R.id.edit_password)).setText("246810");
        screen.findViewById(R.id.btn_submit).performClick();
        // Submitting is asynchronous, so wait until the server records an action before asserting.
        MemberSession.waitFor(() -> !t.actions.isEmpty());
        // Exactly one action, Appeal, is recorded against T1.
        assertEquals(List.of("Appeal"), t.actions);
    }
}
