package com.cytaro.cytaro_app.login.login2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.pref.PrefStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Store;

/** A known member logs in again with the payment password alone. */
@RunWith(RobolectricTestRunner.class)
public class NLogin2ActivityTest {
    @Test
    public void knownMemberLogsInAgainAndAWrongPasswordIsRefused() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            Member amy = server.store.addMember("amy", "pw1");
            // The payment password is kept as a SHA-256 hash; the six digits typed below are
            // checked against it.
            amy.payPassword = Store.sha256("135790");
            // An address is on file, so the login goes to Home rather than to the address step.
            amy.zip = "100";
            amy.city = "台北市";
            amy.town = "中正區";
            amy.address = "重慶南路一段1號";
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            // The context is bound before the username is stored; the screen reads the known
            // member from these preferences.
            PrefStore.INSTANCE.bindContext(RuntimeEnvironment.getApplication());
            PrefStore.INSTANCE.setMemberUsername("amy");
            NLogin2Activity activity = Robolectric.buildActivity(NLogin2Activity.class).setup().get();

            // A wrong password comes first. The same screen must still accept the right one
            // afterwards.
            activity.onInput("000000");
            MemberSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("帳號或密碼錯誤", ShadowToast.getTextOfLatestToast());

            activity.onInput("135790");
            MemberSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The login keeps the member's name in the process-wide preferences; later tests start signed out.
            PrefStore.INSTANCE.clearUserData();
            server.stop();
        }
    }
}
