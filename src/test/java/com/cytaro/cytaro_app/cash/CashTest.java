package com.cytaro.cytaro_app.cash;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.event.DataUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.cytaro.cytaro_app.cash.exchange.CashExchangeActivity;
import com.cytaro.cytaro_app.cash.exclusive.CashExclusiveActivity;
import com.cytaro.cytaro_app.transfer.TransferMainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.TransferCodes;

/** Cash cards: the member's cards come down (CBS_02) and one is redeemed into the deposit balance (CBS_01). */
@RunWith(RobolectricTestRunner.class)
public class CashTest {
    private final StandInServer server = new StandInServer();
    private Member alice;
    /**
     * Set when the event is delivered, and polled by the test thread.
     */
    private boolean stored;

    /** CashMainActivity posts this once the cards from CBS_02 are in the local store. */
    @Subscribe
    public void onStored(DataUpdateEvent event) {
        // Only the arrival matters. The event's contents are not read.
        stored = true;
    }

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        alice = server.store.addMember("alice", "pw");
        // A TransferMainActivity presenter is used only to sign alice in before any cash screen is
        // built.
        signIn(server, Robolectric.buildActivity(TransferMainActivity.class).create().get().presenter, alice);
    }

    @After
    public void stop() {
        // The default bus is process-wide, so an old test instance is removed before the next test
        // registers.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private TransferCodes.CashCard card(String serialNo, long amount, String pass) {
        TransferCodes.CashCard card = new TransferCodes.CashCard();
        card.serialNo = serialNo;
        // Every card gets password 1234. The pass argument is the separate pass code asked for on
        // redeem.
        card.password = "1234";
        card.amount = amount;
        // A null pass means the card needs no pass code, as the empty entry in the first test
        // shows.
        card.pass = pass;
        card.member = alice;
        server.store.cashCards.add(card);
        return card;
    }

    /** Opens the member's cards from the cash menu, picks the first and confirms with its pass code. */
    private void redeemFirstCard(String pass) throws Exception {
        // Registered before CashMainActivity is built, so its event cannot be missed.
        EventBus.getDefault().register(this);
        Robolectric.buildActivity(CashMainActivity.class).setup();
        // The cards must be stored before the exclusive screen reads them.
        waitFor(() -> stored);
        CashExclusiveActivity exclusive = Robolectric.buildActivity(CashExclusiveActivity.class).setup().get();
        ListView list = exclusive.findViewById(R.id.lv_cash_exclusive);
        // Exactly one card, alice's, is listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        // The intent for the exchange screen, built next from it.
        Intent toExchange = shadowOf(exclusive).getNextStartedActivity();
        Robolectric.buildActivity(CashExchangeActivity.class, toExchange).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edit_text)).setText(pass);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void redeemingTheMembersCardAddsToTheDepositBalance() throws Exception {
        TransferCodes.CashCard card = card("S100", 300, null);
        // This card has no pass code, so an empty entry confirms it.
        redeemFirstCard("");
        // The deposit balance goes from 0 to the card's 300.
        waitFor(() -> alice.storeAmt == 300);
        assertEquals(300, alice.storeAmt);
        assertTrue(card.redeemed);
    }

    @Test
    public void aWrongPassCodeRedeemsNothing() throws Exception {
        TransferCodes.CashCard card = card("S200", 300, "5678");
        redeemFirstCard("0000");
        // The toast arrives after the server's reply, so wait for it.
        waitFor(() -> "驗證碼錯誤".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("驗證碼錯誤", ShadowToast.getTextOfLatestToast());
        // The balance is untouched and the card is still unredeemed.
        assertEquals(0, alice.storeAmt);
        assertFalse(card.redeemed);
    }
}
