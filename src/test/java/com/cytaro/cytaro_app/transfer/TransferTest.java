package com.cytaro.cytaro_app.transfer;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureActivity;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListActivity;
import com.cytaro.cytaro_app.chat.friend_setting.friend_list.FriendListPresenterImpl;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.transfer.check.TransferCheckActivity;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity;
import com.cytaro.module.objects.TransferInfo;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.server.Member;
import standin.server.StandInServer;

/** Transfer to a member: monthly totals, the payment form, the check screen; both balances change and the receiver's history lists it. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private final StandInServer server = new StandInServer();
    /**
     * Two members per test: alice sends and bob receives.
     */
    private Member alice, bob;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        alice = server.store.addMember("alice", "pw");
        bob = server.store.addMember("bob", "pw");
        // alice holds enough for 500 plus the fee; bob's name is what the check screen must show.
        alice.accountAmt = 3000;
        bob.name = "Bob";
    }

    @After
    public void stop() {
        server.stop();
    }

    private TransferMainActivity openMain(Member m) throws Exception {
        // Signed in between create and start, so the session is in place before the screen starts.
        ActivityController<TransferMainActivity> c = Robolectric.buildActivity(TransferMainActivity.class).create();
        signIn(server, c.get().presenter, m);
        TransferMainActivity main = c.start().resume().visible().get();
        // A filled received-transfer total shows the monthly totals have loaded.
        waitFor(() -> !((TextView) main.findViewById(R.id.tv_rec_tfr_amt)).getText().toString().isEmpty());
        return main;
    }

    @Test
    public void transferToMemberMovesMoneyAndTheReceiverSeesIt() throws Exception {
        TransferMainActivity main = openMain(alice);
        main.findViewById(R.id.fl_fragment_tm_transfer_member).performClick();
        Intent toPayment = shadowOf(main).getNextStartedActivity();

        TransferPaymentActivity pay = Robolectric.buildActivity(TransferPaymentActivity.class, toPayment).setup().get();
        // The payment screen opens with a dialog; ll_receive in it is clicked before the form is
        // filled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_receive).performClick();
        ((EditText) pay.findViewById(R.id.edit_name_of_receiver)).setText("Bob");
        ((EditText) pay.findViewById(R.id.edit_acc3_of_receiver)).setText(bob.accountCode.substring(0, 3));
        ((EditText) pay.findViewById(R.id.edit_acc_of_receiver)).setText(bob.accountCode.substring(3));
        ((EditText) pay.findViewById(R.id.edit_amount)).setText("500");
        // The account code is split into its first three characters and the rest, e.g.
        // "1234567890" becomes "123" and "4567890".
        pay.findViewById(R.id.btn_confirm).performClick();
        // peek only waits; the check screen's intent is then taken from the for-result queue.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent toCheck = shadowOf(pay).getNextStartedActivityForResult().intent;

        TransferCheckActivity check = Robolectric.buildActivity(TransferCheckActivity.class, toCheck).setup().get();
        assertEquals("Bob", ((TextView) check.findViewById(R.id.tv_charger_name)).getText().toString());
        check.findViewById(R.id.btn_confirm).performClick();
        // alice pays the amount plus transferFee; with a fee of 15 she would have 3000 - 500 - 15
        // = 2485.
        waitFor(() -> bob.accountAmt == 500);
        assertEquals(3000 - 500 - server.store.transferFee, alice.accountAmt);
        assertEquals(500, bob.accountAmt);

        TextView received = openMain(bob).findViewById(R.id.tv_rec_tfr_amt);
        waitFor(() -> received.getText().toString().equals("NT$500"));
        assertEquals("NT$500", received.getText().toString());

        // The receiver's balance history (receive account) lists the transfer.
        ActivityController<IncomeAndExpenditureActivity> history = Robolectric.buildActivity(IncomeAndExpenditureActivity.class).create();
        // The token is set between create and start so the history requests are made as bob.
        history.get().accountInfo.setToken(server.store.newToken(bob));
        history.start().resume().visible();
        waitFor(() -> history.get().receiveFragment.getView() != null && ((RecyclerView) history.get().receiveFragment.getView()
                .findViewById(R.id.recyclerview)).getAdapter() != null);
        RecyclerView rows = history.get().receiveFragment.getView().findViewById(R.id.recyclerview);
        // Measuring and laying out give the list a size, so it binds rows; without this getChildAt
        // returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        // Three items are listed, and child 1 holds the transfer.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("轉帳轉入", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("NT$ 500", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void emptyBalancesEndThePaymentScreen() throws Exception {
        // With a balance of 0 the payment screen shows the zero-balance dialog, and confirming it
        // ends the screen.
        alice.accountAmt = 0;
        openMain(alice).findViewById(R.id.fl_fragment_tm_transfer_member).performClick();
        TransferPaymentActivity pay = Robolectric.buildActivity(TransferPaymentActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您的電子帳戶餘額為0元。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(pay.isFinishing());
    }

    /** A friend picked from the list as home's sync stored it (no transfer account yet) is fetched (BFF2) and handed to the payment form. */
    @Test
    public void aFriendPickedFromTheListOpensThePaymentFormForTheFriend() throws Exception {
        bob.name = "林小明";
        TransferMainActivity main = openMain(alice);
        main.findViewById(R.id.fl_fragment_tm_transfer_friend).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        FriendListActivity first = Robolectric.buildActivity(FriendListActivity.class, toList).create().get();
        // The first list screen exists only to reach its presenter's private "database" field.
        // Renaming that field breaks this test.
        Field db = FriendListPresenterImpl.class.getDeclaredField("database");
        db.setAccessible(true);
        ((SQLite) db.get(first.presenter)).insertUser(new User(bob.fmiRegId, "bob", "", "", 1, "", "", 2, "", bob.regId, 0, false, 0L), null);

        // A second screen built from the same intent reads the row inserted above.
        FriendListActivity list = Robolectric.buildActivity(FriendListActivity.class, toList).setup().get();
        ListView friends = list.findViewById(R.id.lv_friend_list);
        waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
        // Clicks position 0, the only friend; no row view is needed.
        friends.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        TransferInfo info = shadowOf(list).getNextStartedActivity().getParcelableExtra("INTENT_TRANSFER_INFO");
        // The account code is the three-character part followed by the rest.
        assertEquals("林小明 " + bob.accountCode, info.getRecMemName() + " " + info.getRecMemAcc3No() + info.getRecMemAccNo());
    }
}
