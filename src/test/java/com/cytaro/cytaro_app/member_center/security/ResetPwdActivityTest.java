package com.cytaro.cytaro_app.member_center.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.login.login2.NLogin2Activity;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import com.cytaro.cytaro_app.pref.PrefStore;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Store;

/** Changing the login password (MEM23 PASSWORD) from the security screen's reset page. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {
    private StandInServer server;
    private Member member;
    /**
     * Counts MEM23 replies, whether they succeed or fail, so change() can wait until the server
     * has answered.
     */
    private final AtomicInteger replies = new AtomicInteger();

    @Before
    public void start() throws Exception {
        server = MemberScreens.startServer();
        member = server.store.addMember("amy", "old123");
        StandInServer.Handler mem23 = server.codes.get("MEM23");
        // Wraps the handler already registered instead of replacing it, so the password is still
        // stored. The count rises only after the reply is built.
        server.codes.put("MEM23", r -> {
            StandInServer.Reply reply = mem23.handle(r);
            replies.incrementAndGet();
            return reply;
        });
    }

    /**
     * Opens the reset page for the login password (type 0) and signs in with a new token for the
     * member. It then fills the old password and the new one twice, confirms, and returns once the
     * first MEM23 reply exists.
     */
    private void change(String oldPwd, String newPwd, String again) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra(ResetTypeEnum.TAG, 0);
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        MemberScreens.signIn(activity.presenter, server.store.newToken(member));
        ((EditText) activity.findViewById(R.id.edit_old_pwd)).setText(oldPwd);
        ((EditText) activity.findViewById(R.id.edit_new_pwd)).setText(newPwd);
        ((EditText) activity.findViewById(R.id.edit_new_pwd2)).setText(again);
        MemberScreens.click(activity.findViewById(R.id.btn_confirm));
        // Waits on the server reply rather than on the screen, so the stored password can be
        // checked right after.
        MemberScreens.waitFor(() -> replies.get() > 0);
    }

    @Test
    public void newLoginPasswordIsStored() throws Exception {
        change("old123", "new456", "new456");
        // The member record keeps the SHA-256 of the new password, not the text.
        assertEquals(Store.sha256("new456"), member.password);
    }

    /** The account a login kept stays after the change: the launcher's re-login screen logs in with the payment password. */
    @Test
    public void memberLogsInAgainAfterTheChange() throws Exception {
        // The re-login screen asks for the payment password, so the member must have one before
        // the change.
        member.payPassword = Store.sha256("135790");
        member.zip = "100";
        member.city = "台北市";
        member.town = "中正區";
        member.address = "重慶南路一段1號";
        PrefStore.INSTANCE.bindContext(RuntimeEnvironment.getApplication());
        // Both names are set so that the re-login screen has an account to log in to.
        PrefStore.INSTANCE.setLoggedUsername("amy");
        PrefStore.INSTANCE.setMemberUsername("amy");
        try {
            change("old123", "new456", "new456");
            // 密碼更改成功, then the member is logged out to the launcher's re-login screen.
            MemberScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_custom_success) != null);
            NLogin2Activity login = Robolectric.buildActivity(NLogin2Activity.class).setup().get();
            login.onInput("135790");
            MemberScreens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // PrefStore.INSTANCE is shared by every test, so the user data is cleared even when
            // the test fails.
            PrefStore.INSTANCE.clearUserData();
        }
    }
}
