package com.cytaro.cytaro_app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.verify.address.VerifyAddressActivity;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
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

/** Member login (MEM16) to the next step, the restore-code dialog's 取消 (MEM28), the server's message on a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class NLoginActivityTest {
    private final StandInServer server = new StandInServer();
    private Member member;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        member = server.store.addMember("amy", "pw1");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private NLoginActivity login(String password) throws Exception {
        NLoginActivity activity = Robolectric.buildActivity(NLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_account)).setText("amy");
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    private static Intent next(Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A member without an address on file is sent, with the session's Token, to the address step. */
    @Test
    public void memberLoginOpensNextStep() throws Exception {
        Intent next = next(login("pw1"));
        assertEquals(VerifyAddressActivity.class.getName(), next.getComponent().getClassName());
        assertSame(member, server.store.byToken(next.getStringExtra("TOKEN")));
    }

    /** A member whose MOTP is bound to another phone gets the restore-code dialog; 取消 there mails the code again. */
    @Test
    public void restoreCodeDialogCancelMailsTheCodeAgain() throws Exception {
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
        member.motpDevice = "another-phone";
        member.restoreCode = "ABCD2345";
        member.email = "amy@mail.example";
        login("pw1");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已重發換機碼至電子信箱。", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Five wrong restore codes bring up the picture check; closing the dialog and logging in again
     * brings the dialog back with the picture check still asked for.
     */
    @Test
    public void restoreCodeCheckStaysAfterLoggingInAgain() throws Exception {
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
        member.motpDevice = "another-phone";
        member.restoreCode = "ABCD2345";
        NLoginActivity activity = login("pw1");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 1; i <= 5; i++) {
            ((EditText) dialog.findViewById(R.id.edit_restored_code)).setText("WRONG" + i);
            dialog.findViewById(R.id.tv_confirm).performClick();
            int shown = i;
            await(() -> ShadowToast.shownToastCount() == shown);
        }
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.edit_check_code).getVisibility());
        dialog.cancel();
        activity.findViewById(R.id.btn_login).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null && ShadowDialog.getLatestDialog() != dialog);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals(View.VISIBLE, again.findViewById(R.id.edit_check_code).getVisibility());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        login("nope");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("帳號或密碼錯誤", ShadowToast.getTextOfLatestToast());
    }

    /** The screen holds none of the older entry's views; its register and forgot links show their words. */
    @Test
    public void showsOnlyItsOwnViewsWithWords() {
        NLoginActivity activity = Robolectric.buildActivity(NLoginActivity.class).setup().get();
        for (int id : new int[] {R.id.isAd, R.id.btnMemberLogin, R.id.btnCompanyLogin, R.id.btnSignup}) {
            assertNull(activity.findViewById(id));
        }
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "註冊", View.FIND_VIEWS_WITH_TEXT);
        root.findViewsWithText(found, "忘記密碼", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, found.size());
        assertEquals(R.id.tv_register, found.get(0).getId());
        assertEquals(R.id.tv_forgot, found.get(1).getId());
    }

    /** A forgotten password reset by the texted code (MEM7, MEM26) ends with its 重設密碼中... progress closed. */
    @Test
    public void forgottenPasswordResetClosesItsProgress() throws Exception {
        member.personId = "A123456789";
        NLoginActivity activity = Robolectric.buildActivity(NLoginActivity.class).setup().get();
        activity.startMotpFlow();
        // The flow's pages hand the account, the ID number, then the texted code and the new password on.
        activity.requirePresenter().checkIdentity("amy", "A123456789");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        String code = server.store.smsCodes.values().iterator().next();
        activity.requirePresenter().checkPassword(code, "pw2", "pw2");
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != progress);
        assertFalse(progress.isShowing());
    }
}
