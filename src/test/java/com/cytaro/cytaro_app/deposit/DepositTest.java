package com.cytaro.cytaro_app.deposit;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;

/** Deposit: the quota and ATM banks (EXC_05), then a virtual account for an ATM transfer (EXC_09). */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    private final StandInServer server = new StandInServer();
    private NewDepositMainActivity main;
    private Member alice;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        alice = server.store.addMember("alice", "pw");
        // With 45,000 stored, the quota reads NT$ 5,000. After a 1,200 ATM deposit it reads 3,800.
        alice.storeAmt = 45000;
        // This is the receive balance the third test draws on: 1,000 − 300 = 700.
        alice.accountAmt = 1000;
        var c = Robolectric.buildActivity(NewDepositMainActivity.class).create();
        signIn(server, c.get().presenter, alice);
        main = c.start().resume().visible().get();
        TextView quota = main.findViewById(R.id.tv_quota);
        // Waiting for the quota means the account data has loaded before the ATM tab is opened.
        waitFor(() -> quota.getText().toString().equals("NT$ 5,000"));
        main.findViewById(R.id.tv_tab_atm).performClick();
        // The bank list may not have loaded yet, so each round clicks again and checks the newest
        // dialog until it shows both banks.
        waitFor(() -> {
            main.findViewById(R.id.tv_bank).performClick();
            android.widget.ListView banks = ShadowAlertDialog.getLatestAlertDialog().getListView();
            return banks != null && banks.getCount() == 2;
        });
        // Item 1 is the bank whose code, 812, the deposit records in the first test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Enters the amount and presses confirm. Callers then accept the confirmation dialog, if one
     * opens.
     */
    private void deposit(String amount) {
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        main.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void anAtmDepositGivesAVirtualAccountToPayInto() throws Exception {
        deposit("1200");
        // No deposit is requested until the confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent toAtm = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDepositAtmActivity.class.getName(), toAtm.getComponent().getClassName());
        assertEquals("812", server.store.deposits.get(0).bankCode);
        NewDepositAtmActivity atm = Robolectric.buildActivity(NewDepositAtmActivity.class, toAtm).setup().get();
        assertEquals("NT$1,200", ((TextView) atm.findViewById(R.id.tv_amount)).getText().toString());
        // The quota drops by the amount at once, 5,000 − 1,200 = 3,800, though the deposit is
        // still unpaid.
        assertEquals("NT$ 3,800", ((TextView) main.findViewById(R.id.tv_quota)).getText().toString());
    }

    @Test
    public void anAmountOverTheQuotaIsRefused() {
        // 5,001 is one over the 5,000 quota. The amount is refused with a toast and no deposit
        // reaches the server.
        deposit("5001");
        assertEquals("儲值金額大於可儲值餘額。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.deposits.size());
    }

    @Test
    public void aDepositFromTheReceiveBalanceMovesItAtOnce() throws Exception {
        main.findViewById(R.id.tv_tab_receive).performClick();
        deposit("300");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // From the receive balance the money moves at once: store 45,000 + 300 = 45,300, receive
        // 1,000 − 300 = 700.
        waitFor(() -> alice.storeAmt == 45300);
        assertEquals(700, alice.accountAmt);
        waitFor(() -> "NT$ 700".equals(((TextView) main.findViewById(R.id.tv_balance)).getText().toString()));
        assertEquals("NT$ 700", ((TextView) main.findViewById(R.id.tv_balance)).getText().toString());
    }
}
