package com.cytaro.cytaro_app.account.new_detail;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.detail.NewTradeDetailActivityTest;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** A purchase's detail, opened as the trade list opens it: the trade shows and a refund of part of it reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    private Trade trade;

    /** Opens the purchase T1 (500, refundable) for a signed-in member and presses its refund button. */
    private Dialog openRefund() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        trade = new Trade();
        trade.owner = m;
        trade.tradeNo = "T1";
        trade.amount = 500;
        server.store.trades.add(trade);
        TradeRecord record = NewTradeDetailActivityTest.record();
        record.setPayerName("500");
        record.getExtras().put(RecordFlag.REFUND, "T1");
        record.getExtras().put(RecordFlag.POST_DATA, "");
        TradeDetailActivity screen = Robolectric.buildActivity(TradeDetailActivity.class, NewTradeDetailActivityTest.intent(
                TradeDetailActivity.class, TradeFrom.CONSUME, NewTradeDetailActivityTest.detail("T1"), record)).setup().get();
        Field member = TradeDetailPresenter.class.getDeclaredField("merchantInfo");
        member.setAccessible(true);
        ((UserData) member.get(screen.presenter)).setToken(server.store.newToken(m));
        MemberSession.waitFor(() -> screen.findViewById(R.id.tv_trade_no) != null);
        assertEquals("T1", ((TextView) screen.findViewById(R.id.tv_trade_no)).getText().toString());
        Button action = screen.findViewById(R.id.btn_argue);
        assertEquals("執行退款", action.getText().toString());
        action.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheTradeAndSendsARefund() throws Exception {
        Dialog amount = openRefund();
        ((EditText) amount.findViewById(R.id.edit_amount)).setText("200");
        amount.findViewById(R.id.btn_confirm).performClick();
        MemberSession.waitFor(() -> trade.refunded > 0);
        assertEquals(200, trade.refunded);
    }

    @Test
    public void aZeroAmountIsRefusedAndNothingIsSent() throws Exception {
        Dialog amount = openRefund();
        ((EditText) amount.findViewById(R.id.edit_amount)).setText("0");
        amount.findViewById(R.id.btn_confirm).performClick();
        assertEquals("金額必須大於0", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(0, trade.refunded);
        assertEquals(0, trade.actions.size());
    }
}
