package com.cytaro.cytaro_app.account.merchant_refund;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.TradeRefundResultActivity;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivityTest;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** The seller refunds part of a sale: the refund reaches the server and the result screen opens. */
@RunWith(RobolectricTestRunner.class)
public class TradeMerchantRefundActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void partialRefundReachesTheServer() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        Trade t = new Trade();
        t.owner = m;
        t.tradeNo = "T1";
        // The sale is worth 500, so refunding 200 below is a partial refund.
        t.amount = 500;
        server.store.trades.add(t);
        TradeRecord record = NewTradeDetailActivityTest.record();
        record.setCreateTime("T1");
        TradeDetail detail = NewTradeDetailActivityTest.detail("T1");
        detail.setReturnUrl("500");
        TradeMerchantRefundActivity screen = Robolectric.buildActivity(TradeMerchantRefundActivity.class, NewTradeDetailActivityTest.intent(
                TradeMerchantRefundActivity.class, TradeFrom.SALE, detail, record)).setup().get();
        // The presenter's session field is reached by reflection so it can be handed a server
        // token for amy.
        Field session = RefundPresenterImpl.class.getDeclaredField("session");
        // setAccessible lets the field be read whatever its declared access.
        session.setAccessible(true);
        ((UserData) session.get(screen.presenter)).setToken(server.store.newToken(m));

        ((EditText) screen.findViewById(R.id.edit_refund_amount)).setText("200");
        screen.findViewById(R.id.btn_submit).performClick();
        // Peek leaves the started intent queued, so getNextStartedActivity below can still take
        // it.
        MemberSession.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Only 200 of the 500 is refunded.
        assertEquals(200, t.refunded);
        assertEquals(TradeRefundResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
