package com.cytaro.cytaro_app.login.must_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.cytaro.cytaro_app.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Store;

/** The forced password change (MEM30) with the PostData a PWD10099 login answer carried. */
@RunWith(RobolectricTestRunner.class)
public class MustChangePwdActivityTest {
    private final StandInServer server = new StandInServer();
    private Member member;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        member = server.store.addMember("erin", "old123");
        // The server clears this flag when the change is stored, and change() waits on that.
        member.mustChangePassword = true;
        // "PD1" is the PostData the screen gets as its DATA extra; the server maps it to this
        // member.
        server.store.resetTokens.put("PD1", member);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Fills both password fields and confirms. It waits up to 200 × 25 ms, about 5 s, for the flag
     * to clear, and does not fail on a timeout.
     */
    private void change(String password, String again) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MustChangePwdActivity.class).putExtra("DATA", "PD1");
        MustChangePwdActivity activity = Robolectric.buildActivity(MustChangePwdActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        ((EditText) activity.findViewById(R.id.edit_password2)).setText(again);
        activity.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 200 && member.mustChangePassword; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newPasswordIsStored() throws Exception {
        change("new456", "new456");
        // The server keeps the SHA-256 of the new password.
        assertEquals(Store.sha256("new456"), member.password);
        assertFalse(member.mustChangePassword);
    }
}
