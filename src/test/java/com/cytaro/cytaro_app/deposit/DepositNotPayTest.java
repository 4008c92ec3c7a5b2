package com.cytaro.cytaro_app.deposit;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity;
import org.robolectric.android.controller.ActivityController;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.TransferCodes;

/** Unpaid ATM deposits (EXC_18): the member's open virtual accounts are listed; none gives just the footer. */
@RunWith(RobolectricTestRunner.class)
public class DepositNotPayTest {
    private final StandInServer server = new StandInServer();
    private Member alice;

    @Before
    public void start() throws Exception {
        server.start();
        // Granted before any screen is built, so the permission is already held when the app asks
        // for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        alice = server.store.addMember("alice", "pw");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds the screen with the member signed in between create() and start(), then waits for the
     * adapter.
     */
    private RecyclerView openList() throws Exception {
        ActivityController<NewDepositNotPayActivity> c = Robolectric.buildActivity(NewDepositNotPayActivity.class).create();
        signIn(server, c.get().presenter, alice);
        NewDepositNotPayActivity activity = c.start().resume().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_trade_info);
        waitFor(() -> list.getAdapter() != null);
        // A RecyclerView creates its rows only during layout, so without measure and layout
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void unpaidDepositIsListedWithItsVirtualAccount() throws Exception {
        TransferCodes.Deposit d = new TransferCodes.Deposit();
        d.member = alice;
        d.handleNo = "D1000";
        d.bankCode = "822";
        d.payNo = "12345678";
        d.amount = 1000;
        d.way = "ATM";
        d.created = d.expire = "2026-12-31 23:59:59";
        server.store.deposits.add(d);
        RecyclerView list = openList();
        // One deposit row plus the footer.
        assertEquals(2, list.getAdapter().getItemCount());
        // The payNo 12345678 is shown in two groups of four.
        assertEquals("1234 5678", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pay_no)).getText().toString());
    }

    @Test
    public void noUnpaidDepositsLeavesOnlyTheFooter() throws Exception {
        // With no unpaid deposits the adapter holds only the footer, so the count is 1.
        assertEquals(1, openList().getAdapter().getItemCount());
    }
}
