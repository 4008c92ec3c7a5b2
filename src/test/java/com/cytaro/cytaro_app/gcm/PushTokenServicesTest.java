package com.cytaro.cytaro_app.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.Member;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushTokenServicesTest {
    /**
     * Polls up to 600 × 25 ms = 15 s, idling the main looper each round so posted work runs. A
     * timeout returns quietly and leaves the failure to the assertion that follows.
     */
    private static void await(Member m, String appSn) throws InterruptedException {
        for (int i = 0; i < 600 && !appSn.equals(m.appSn); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pushTokenIsRegisteredThenRevoked() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            Member m = server.store.addMember("bob", "pw");
            String token = server.store.newToken(m);
            Intent work = new Intent().putExtra("REG_ID", "fcm-token-1").putExtra("TOKEN", token);
            // onHandleWork is called directly rather than enqueued, so the work runs on the test
            // thread.
            Robolectric.buildService(RegisterFCMIntentService.class).create().get().onHandleWork(work);
            await(m, "fcm-token-1");
            assertEquals("fcm-token-1", m.appSn);

            RevocationFCMIntentService revocation = Robolectric.buildService(RevocationFCMIntentService.class).create().get();
            // The revocation takes the member's token from its user data; the intent carries
            // nothing.
            revocation.mUserData.setToken(token);
            revocation.onHandleWork(new Intent());
            await(m, "");
            assertEquals("", m.appSn);
        } finally {
            server.stop();
        }
    }
}
