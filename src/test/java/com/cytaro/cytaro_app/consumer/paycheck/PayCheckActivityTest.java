package com.cytaro.cytaro_app.consumer.paycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.event.PayCheckEvent;
import com.cytaro.cytaro_app.objects.PayCheck;
import com.cytaro.cytaro_app.register.clause.ClauseCheckActivity;
import com.cytaro.cytaro_app.register.clause.ClauseFrom;
import com.cytaro.cytaro_app.register.clause.ClauseStatus;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Member;
import standin.server.O2OCodes;
import standin.server.StandInServer;

/** A pushed pay check: the member confirms or lets it go, and the server moves the money. */
@RunWith(RobolectricTestRunner.class)
public class PayCheckActivityTest {
    private StandInServer server;
    private Member member;
    private O2OCodes.Merchant shop;
    private O2OCodes.Order order;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        member = server.store.addMember("amy01", "pass1234");
        // The member starts with 500. Paying the 120 order leaves 380 and gives the shop 120
        // income.
        member.storeAmt = 500;
        token = server.store.newToken(member);
        shop = new O2OCodes.Merchant();
        shop.merId = "M001";
        shop.name = "茶舖";
        shop.qrCode = "Q001";
        server.store.merchants.put(shop.qrCode, shop);
        order = new O2OCodes.Order();
        order.orderNo = "T0001";
        order.merId = "M001";
        order.member = "amy01";
        order.amount = 120;
        server.store.orders.put(order.orderNo, order);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PayCheckActivity open(long msLeft) {
        // By default the check has quantity 0 and the member's session token as its pay type.
        return open(msLeft, 0, token);
    }

    private PayCheckActivity open(long msLeft, int quantity, String payType) {
        PayCheck check = new PayCheck();
        check.setOrderNo(order.orderNo);
        check.setQuantity(quantity);
        check.setPayType(payType);
        check.setStatus(120);
        check.setPayUrl("奶茶");
        check.setPayAmount("1");
        // The timestamp is the deadline: now plus msLeft. A negative msLeft means it has already
        // passed.
        check.setTimestamp(System.currentTimeMillis() + msLeft);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCheckActivity.class);
        intent.putExtra(PayCheck.TAG, check);
        return Robolectric.buildActivity(PayCheckActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), and idles the main looper each time so
     * posted results run. It fails if the condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void confirmingPaysTheMerchantAndCloses() throws Exception {
        PayCheckActivity a = open(60_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("奶茶", ((TextView) dialog.findViewById(R.id.tv_product_name)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        await(a::isFinishing);
        assertEquals("1", order.status);
        assertEquals(380, member.storeAmt);
        assertEquals(120, shop.income);
    }

    @Test
    public void cancellingLetsTheOrderLapseWithoutPaying() throws Exception {
        PayCheckActivity a = open(60_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        await(a::isFinishing);
        assertEquals("4", order.status);
        assertEquals(500, member.storeAmt);
    }

    @Test
    public void notEnoughBalanceKeepsTheOrderWaiting() throws Exception {
        // A balance of 50 is below the 120 order. Confirming cannot pay, so the order stays "0"
        // and the balance stays 50.
        member.storeAmt = 50;
        PayCheckActivity a = open(60_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(a::isFinishing);
        assertEquals("0", order.status);
        assertEquals(50, member.storeAmt);
    }

    @Test
    public void byCodeCheckIsSettledByItsPaymentToken() throws Exception {
        order.ptoken = "PT0001";
        // Quantity 72 with the order's payment token as pay type. The server must settle the order
        // by that token.
        PayCheckActivity a = open(60_000, 72, "PT0001");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(a::isFinishing);
        assertEquals("1", order.status);
        assertEquals(380, member.storeAmt);
    }

    @Test
    public void pastDeadlineExpiresWithoutAsking() throws Exception {
        // The deadline passed 1 s ago. The screen closes by itself and the order lapses to "4"
        // without any tap.
        PayCheckActivity a = open(-1_000);
        await(a::isFinishing);
        assertEquals("4", order.status);
        assertEquals(500, member.storeAmt);
    }

    @Test
    public void onePushedPayCheckOpensOneScreenWhateverIsOpenBehind() {
        Intent clause = new Intent(RuntimeEnvironment.getApplication(), ClauseCheckActivity.class).putExtra("TOKEN", "")
                .putExtra("CLAUSE_TAG", ClauseStatus.BOTH).putExtra("CLAUSE_FROM", ClauseFrom.REGISTER);
        ClauseCheckActivity first = Robolectric.buildActivity(ClauseCheckActivity.class, clause).setup().get();
        ClauseCheckActivity second = Robolectric.buildActivity(ClauseCheckActivity.class, clause).setup().get();
        // Empties the first screen's queue of started activities, so afterwards only what the pay
        // check starts is seen.
        while (shadowOf(first).getNextStartedActivity() != null) {
        }
        PayCheck check = new PayCheck();
        check.setOrderNo(order.orderNo);
        // One event with two clause screens open. At most one of them may start the pay check
        // screen.
        EventBus.getDefault().post(new PayCheckEvent(check));
        shadowOf(Looper.getMainLooper()).idle();
        boolean firstOpened = shadowOf(first).getNextStartedActivity() != null;
        boolean secondOpened = shadowOf(second).getNextStartedActivity() != null;
        assertTrue("the pay check opened twice", !(firstOpened && secondOpened));
    }
}
