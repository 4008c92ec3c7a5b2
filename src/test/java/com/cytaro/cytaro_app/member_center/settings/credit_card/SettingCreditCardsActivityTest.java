package com.cytaro.cytaro_app.member_center.settings.credit_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import standin.server.Member;
import standin.server.StandInServer;

/** Credit cards: add one through VerifyCreditCard2Activity (EXC12 Type 1), see it listed (EXC11), delete it (EXC12). */
@RunWith(RobolectricTestRunner.class)
public class SettingCreditCardsActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void addListAndDeleteACard() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Only created, so that the presenter is signed in before start and resume run.
        ActivityController<SettingCreditCardsActivity> cards = Robolectric.buildActivity(SettingCreditCardsActivity.class).create();
        MemberSession.signIn(server, cards.get().presenter, m);
        SettingCreditCardsActivity screen = cards.start().resume().visible().get();
        screen.findViewById(R.id.btn_add_card).performClick();

        // Built from the intent the list screen started for a result, so the result code can be
        // checked.
        ActivityController<VerifyCreditCard2Activity> add = Robolectric.buildActivity(VerifyCreditCard2Activity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup();
        VerifyCreditCard2Activity verify = add.get();
        int[] segments = {R.id.edit_card_num_1, R.id.edit_card_num_2, R.id.edit_card_num_3, R.id.edit_card_num_4};
        String[] digits = {"4000", "1234", "5678", "9010"};
        // The card number goes in four fields of four digits: 4000 1234 5678 9010.
        for (int i = 0; i < 4; i++) ((EditText) verify.findViewById(segments[i])).setText(digits[i]);
        verify.findViewById(R.id.tv_month).performClick();
        // The expiry is picked in two dialogs in a row: item 4 of the first, then item 2 of the
        // one that follows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ((EditText) verify.findViewById(R.id.edit_check)).setText("123");
        ((CheckBox) verify.findViewById(R.id.chk_clause)).setChecked(true);
        // The confirm click is repeated until the server holds the card, so an ignored early click
        // does not fail the test.
        MemberSession.waitFor(() -> {
            verify.findViewById(R.id.tv_confirm).performClick();
            return !m.creditCards.isEmpty();
        });
        MemberSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return verify.isFinishing();
        });
        // The add screen reports success to the screen that started it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(verify).getResultCode());

        // Pause and resume make the list screen load its cards again.
        cards.pause().resume();
        RecyclerView list = screen.findViewById(R.id.rv_cards);
        MemberSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Laid out by hand so that child 0 exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Only the last group shows: 4000 1234 5678 9010 becomes "**** **** **** 9010".
        assertEquals("**** **** **** 9010", ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_number)).getText().toString());
        list.getChildAt(0).performLongClick();
        // The delete confirmation is a custom dialog, not an AlertDialog, so it is found through
        // ShadowDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Waits for both the server record and the adapter, so the list has reloaded after the
        // delete.
        MemberSession.waitFor(() -> m.creditCards.isEmpty() && list.getAdapter().getItemCount() == 0);
        assertTrue(m.creditCards.isEmpty());
    }
}
