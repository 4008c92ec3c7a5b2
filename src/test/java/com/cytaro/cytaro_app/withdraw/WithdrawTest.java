package com.cytaro.cytaro_app.withdraw;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;

/** Withdraw to a bound bank account: the summary (EXC_02), then the amount to the chosen bank (EXC_04). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private final StandInServer server = new StandInServer();
    private Member alice;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        alice = server.store.addMember("alice", "pw");
        // 2000 is shown as "NT$2,000". Withdrawing 500 leaves 1500, and 2001 is one over the
        // balance.
        alice.accountAmt = 2000;
        alice.withdrawBanks.add(new String[] {"臺灣銀行 1234", "004-1234"});
    }

    @After
    public void stop() {
        server.stop();
    }

    /** From the summary (EXC_02) to the withdraw form for the receive balance, the member's bank chosen. */
    private WithdrawSetActivity openWithdrawForm() throws Exception {
        ActivityController<WithdrawMainActivity> c = Robolectric.buildActivity(WithdrawMainActivity.class).create();
        // Signs in on the presenter after create, when the presenter exists, and before start and
        // resume.
        signIn(server, c.get().presenter, alice);
        WithdrawMainActivity main = c.start().resume().visible().get();
        // A tap is taken once the server's summary (EXC_02) with the member's banks is in.
        waitFor(() -> {
            // Each poll taps again, and the first tap that starts an activity ends the wait.
            // peekNextStartedActivity leaves the intent queued for getNextStartedActivity below.
            main.findViewById(R.id.btn_withdraw_receive).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals("NT$2,000", ((TextView) main.findViewById(R.id.tv_receive_amount)).getText().toString());
        // Takes the intent off the queue to build the next screen from it.
        Intent toSet = shadowOf(main).getNextStartedActivity();

        WithdrawSetActivity set = Robolectric.buildActivity(WithdrawSetActivity.class, toSet).setup().get();
        // The bank chooser exists once the stored banks are read; a tap on the bank field shows it.
        waitFor(() -> {
            set.findViewById(R.id.tv_withdraw_bank).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Item 0 is the only bank added in start().
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return set;
    }

    @Test
    public void withdrawFromTheReceiveBalanceToTheBank() throws Exception {
        WithdrawSetActivity set = openWithdrawForm();
        ((EditText) set.findViewById(R.id.edit_moeny)).setText("500");
        set.findViewById(R.id.btn_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // waitFor returns without failing on a timeout, so the assertions below decide.
        waitFor(() -> alice.accountAmt == 1500);
        assertEquals(1500, alice.accountAmt);
        assertEquals(1, alice.withdrawCount);
    }

    @Test
    public void moreThanTheBalanceIsNotWithdrawn() throws Exception {
        WithdrawSetActivity set = openWithdrawForm();
        ((EditText) set.findViewById(R.id.edit_moeny)).setText("2001");
        set.findViewById(R.id.btn_confirm).performClick();
        // Checked at once, with no confirm dialog, so the balance is tested before anything is
        // sent.
        assertEquals("收款款項餘額不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alice.withdrawCount);
    }
}
