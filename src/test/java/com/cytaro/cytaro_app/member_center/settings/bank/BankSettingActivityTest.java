package com.cytaro.cytaro_app.member_center.settings.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.member_center.settings.bank.bind.BindBankAccActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Store;

/** Bank accounts: bind one (EXC6 codes, EXC7), see it listed (EXC8) and delete it (EXC10), each with the payment password. */
@RunWith(RobolectricTestRunner.class)
public class BankSettingActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Clicks the view until an alert dialog other than the one already open appears, then picks
     * the item at that index. A stale dialog never counts, and the click is repeated until it
     * takes effect.
     */
    private static void pick(Activity screen, int view, int item) throws Exception {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        MemberSession.waitFor(() -> {
            screen.findViewById(view).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void bindListAndDeleteAnAccount() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        m.payPassword = Store.sha256("123456");
        // The screen is granted phone-state access before it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Only created, so that the presenter is signed in before start and resume run.
        ActivityController<BindBankAccActivity> bind = Robolectric.buildActivity(BindBankAccActivity.class).create();
        MemberSession.signIn(server, bind.get().presenter, m);
        BindBankAccActivity screen = bind.start().resume().visible().get();
        // Account type, bank and sub-branch, each chosen from its own picker.
        pick(screen, R.id.tv_bank_acc_type, 0);
        pick(screen, R.id.tv_bank_acc_bank, 0);
        pick(screen, R.id.tv_bank_acc_sub, 1);
        ((EditText) screen.findViewById(R.id.edit_bank_account)).setText("0012345678");
        screen.findViewById(R.id.btn_bind_bank).performClick();
        MemberSession.typePayPassword("123456");
        // Idles the main looper in 500 ms steps until the bind screen finishes after the bind
        // succeeds.
        MemberSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return screen.isFinishing();
        });

        BankSettingActivity settings = Robolectric.buildActivity(BankSettingActivity.class).setup().get();
        RecyclerView list = settings.accountListFragment.getView().findViewById(R.id.rv_bank_list);
        MemberSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measured and laid out by hand so the list has child views to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("0012345678", ((TextView) list.getChildAt(0).findViewById(R.id.tv_cardview_bank_acc)).getText().toString());
        list.getChildAt(0).performLongClick();
        // Item 1 of the long-press menu deletes the account, which asks for the payment password
        // again.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        MemberSession.typePayPassword("123456");
        // Waits for both the server record and the empty-list warning, so the screen has reloaded.
        MemberSession.waitFor(() -> m.bankAccounts.isEmpty() && settings.findViewById(R.id.tv_warning).getVisibility() == View.VISIBLE);
        assertTrue(m.bankAccounts.isEmpty());
    }
}
