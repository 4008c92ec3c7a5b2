package com.cytaro.cytaro_app.account.other;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivityTest;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeRecord;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** Other trade handling: the options the trade offers show, and a late payment with its reason reaches the server. */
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
        server.store.trades.add(t);
        TradeRecord record = NewTradeDetailActivityTest.record();
        record.getExtras().put(RecordFlag.DELAY, "T1");
        TradeOtherActivity screen = Robolectric.buildActivity(TradeOtherActivity.class, NewTradeDetailActivityTest.intent(
                TradeOtherActivity.class, TradeFrom.CONSUME, NewTradeDetailActivityTest.detail("T1"), record)).setup().get();
        MemberSession.signIn(server, screen.presenter, m);
        assertEquals(View.GONE, screen.findViewById(R.id.rb_pay_early).getVisibility());

        screen.findViewById(R.id.rb_pay_late).performClick();
        screen.findViewById(R.id.rb_item_bad).performClick();
        screen.onClick(screen.findViewById(R.id.btn_next_memberInfo));
        MemberSession.waitFor(() -> !t.actions.isEmpty());
        assertEquals(List.of("Delay"), t.actions);
    }
}
