package com.cytaro.cytaro_app.account.new_detail;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.account.info.TradeInfoActivityTest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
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

/** A sale's detail, opened from the sales list: the refund the trade's row offers shows, and a refund of part of it reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * openRefund sets this, so the tests can watch what the server records for T1.
     */
    private Trade trade;

    /** Opens the paid sale T1 (500, paid from an account) from the sales list as the member taps it, and presses its refund button. */
    private Dialog openRefund() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        trade = new Trade();
        trade.owner = m;
        trade.tradeNo = "T1";
        trade.tradeType = 2;
        trade.paymentType = "P2GEACC";
        trade.amount = 500;
        // The trade is dated now, in the yyyy-MM-dd HH:mm:ss form used for createDt.
        trade.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(new Date());
        server.store.trades.add(trade);
        TradeDetailActivity screen = Robolectric.buildActivity(TradeDetailActivity.class,
                TradeInfoActivityTest.tapFirstTrade(TradeInfoActivityTest.open(server, m, TradeFrom.SALE))).setup().get();
        // This confirms the screen opened on T1 before anything is done to it.
        assertEquals("T1", ((TextView) screen.findViewById(R.id.tv_trade_no)).getText().toString());
        Button action = screen.findViewById(R.id.btn_argue);
        // On this sale btn_argue carries the refund label, so it is the refund entry point.
        assertEquals("執行退款", action.getText().toString());
        action.performClick();
        // The refund button opens the amount dialog, which is the latest dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheTradeAndSendsARefund() throws Exception {
        Dialog amount = openRefund();
        ((EditText) amount.findViewById(R.id.edit_amount)).setText("200");
        amount.findViewById(R.id.btn_confirm).performClick();
        // The refund is sent asynchronously, so wait for the server to record it.
        MemberSession.waitFor(() -> trade.refunded > 0);
        assertEquals(200, trade.refunded);
    }

    @Test
    public void aZeroAmountIsRefusedAndNothingIsSent() throws Exception {
        Dialog amount = openRefund();
        ((EditText) amount.findViewById(R.id.edit_amount)).setText("0");
        amount.findViewById(R.id.btn_confirm).performClick();
        // The toast is checked at once, straight after the confirm click.
        assertEquals("金額必須大於0", ShadowToast.getTextOfLatestToast());
        // Nothing should ever arrive, so there is no condition to poll. A 300 ms pause gives any
        // request that was sent time to land.
        Thread.sleep(300);
        assertEquals(0, trade.refunded);
        // No action of any kind is recorded for T1.
        assertEquals(0, trade.actions.size());
    }
}
