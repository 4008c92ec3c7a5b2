package com.cytaro.cytaro_app.register.clause;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import com.cytaro.cytaro_app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/** The clause screen opens from registration as RegisterMemberActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class ClauseCheckActivityTest {
    @Test
    public void opensFromRegistration() throws Exception {
        // Started inside the test; the finally stops it even when an assertion fails.
        StandInServer server = new StandInServer();
        server.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            // The extras a registration start passes: token, both clauses, and REGISTER as the
            // origin.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClauseCheckActivity.class).putExtra("TOKEN", "")
                    .putExtra("CLAUSE_TAG", ClauseStatus.BOTH).putExtra("CLAUSE_FROM", ClauseFrom.REGISTER);
            ClauseCheckActivity activity = Robolectric.buildActivity(ClauseCheckActivity.class, intent).setup().get();
            assertNotNull(activity.presenter);
            assertNotNull(activity.findViewById(R.id.btn_confirm));
            // With these extras the screen stays open after setup.
            assertFalse(activity.isFinishing());
        } finally {
            server.stop();
        }
    }
}
