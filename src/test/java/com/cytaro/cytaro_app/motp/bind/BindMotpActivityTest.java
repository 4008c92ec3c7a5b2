package com.cytaro.cytaro_app.motp.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.AmountFormatter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.server.Member;
import standin.server.StandInServer;

/** Binding this device's MOTP (MEM19) from the bind screen, as a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class BindMotpActivityTest {
    private final StandInServer server = new StandInServer();
    private Member member;

    @Before
    public void start() throws Exception {
        server.start();
        // The time-server names are not addresses, so no request leaves and the code comes from the device clock.
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
        member = server.store.addMember("bob", "pw1234");
    }

    @After
    public void stop() {
        server.stop();
    }

    private BindMotpActivity open(String token) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMotpActivity.class).putExtra("TOKEN", token);
        return Robolectric.buildActivity(BindMotpActivity.class, intent).setup().get();
    }

    @Test
    public void bindsThisDevice() throws Exception {
        BindMotpActivity activity = open(server.store.newToken(member));
        activity.findViewById(R.id.btn_bind).performClick();
        // Until the app reports the bind (the result it sets before its 綁定成功 dialog), not until the server's record changes.
        for (int i = 0; i < 400 && shadowOf(activity).getResultCode() != Activity.RESULT_OK; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AmountFormatter.getDeviceId(activity), member.motpDevice);
        assertEquals(8, member.restoreCode.length());
    }

    @Test
    public void withoutLoginTokenAsksToLogInAgain() {
        open("");
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(member.motpDevice);
    }
}
