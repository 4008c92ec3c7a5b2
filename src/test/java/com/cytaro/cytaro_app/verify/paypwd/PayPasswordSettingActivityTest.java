package com.cytaro.cytaro_app.verify.paypwd;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/** The pay-password screen opens with the SESSION_ID/FROME extras RegisterMemberActivity gives it. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordSettingActivityTest {
    @Test
    public void opensFromRegistration() throws Exception {
        // Started and stopped inside the test, with try/finally, so the server stops even when the
        // assertion throws.
        StandInServer server = new StandInServer();
        server.start();
        try {
            // Granted before buildActivity, because setup() runs create, start and resume at once.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPasswordSettingActivity.class)
                    .putExtra("SESSION_ID", "s1").putExtra("FROME", 0);
            assertFalse(Robolectric.buildActivity(PayPasswordSettingActivity.class, intent).setup().get().isFinishing());
        } finally {
            server.stop();
        }
    }
}
