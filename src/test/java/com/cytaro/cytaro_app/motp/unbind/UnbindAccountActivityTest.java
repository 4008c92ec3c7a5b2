package com.cytaro.cytaro_app.motp.unbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.AmountFormatter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;

/** Unbinding the MOTP (MEM21 under the login Token) with the account, login password and this device's code; a wrong password is named. */
@RunWith(RobolectricTestRunner.class)
public class UnbindAccountActivityTest {
    private final StandInServer server = new StandInServer();
    private Member member;

    @Before
    public void start() throws Exception {
        server.start();
        // The time-server hosts are set as in the other MOTP tests, so the code comes from the
        // device clock.
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        member = server.store.addMember("dave", "pw1234");
        // The member starts with this device bound, so unbinding it can be observed.
        member.motpDevice = AmountFormatter.getDeviceId(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    private void unbind(String password) throws Exception {
        UnbindAccountActivity activity = Robolectric.buildActivity(UnbindAccountActivity.class).setup().get();
        ((UnbindPresenterImpl) activity.presenter).getUserData().setToken(server.store.newToken(member));
        ((EditText) activity.findViewById(R.id.edit_account)).setText("dave");
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        activity.findViewById(R.id.btn_confirm).performClick();
        // Polls up to 2400 times at 25 ms, about 60 s. It stops early once the device is unbound
        // or any toast appears, so a refusal ends the wait too.
        for (int i = 0; i < 2400 && member.motpDevice != null && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void unbindsThisDevice() throws Exception {
        unbind("pw1234");
        assertNull(member.motpDevice);
    }

    @Test
    public void wrongLoginPasswordIsNamedAsSuch() throws Exception {
        unbind("nope");
        // The refusal names the account or password as wrong.
        assertEquals("帳號或密碼錯誤", ShadowToast.getTextOfLatestToast());
    }
}
