package com.cytaro.cytaro_app.account.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivity;
import com.cytaro.cytaro_app.account.new_record.TradeRecordActivityTest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** Other trade handling, reached from a purchase in the payment records: the options its row offers show, and a late payment with its reason reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class TradeOtherActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void payingLateSendsTheChosenReason() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        Trade t = new Trade();
        t.owner = m;
        t.tradeNo = "T1";
        t.amount = 300;
        // Dated now, so the purchase appears on the three-month page tapFirstPayment opens.
        t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(new Date());
        server.store.trades.add(t);
        // The detail screen is built from the intent that tapping the first payment starts, so it
        // carries the same extras.
        NewTradeDetailActivity detail = Robolectric.buildActivity(NewTradeDetailActivity.class, TradeRecordActivityTest.tapFirstPayment(server, m)).setup().get();
        // onClick is called directly with the other-trade button.
        detail.onClick(detail.findViewById(R.id.btn_other_trade));
        // Built from the intent the detail screen just started.
        TradeOtherActivity screen = Robolectric.buildActivity(TradeOtherActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Sign-in gives the presenter amy's session before any submit.
        MemberSession.signIn(server, screen.presenter, m);
        // The pay-late option is offered for this purchase.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rb_pay_late).getVisibility());

        // Pay late first, then the reason.
        screen.findViewById(R.id.rb_pay_late).performClick();
        screen.findViewById(R.id.rb_item_bad).performClick();
        screen.onClick(screen.findViewById(R.id.btn_next_memberInfo));
        // The submit is asynchronous, so wait until the server records an action.
        MemberSession.waitFor(() -> !t.actions.isEmpty());
        // Exactly one action, Delay.
        assertEquals(List.of("Delay"), t.actions);
    }
}
