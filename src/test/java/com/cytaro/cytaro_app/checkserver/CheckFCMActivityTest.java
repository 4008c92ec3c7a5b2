package com.cytaro.cytaro_app.checkserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push with no target opens the screen (injected from AppComponent) and it closes itself. */
@RunWith(RobolectricTestRunner.class)
public class CheckFCMActivityTest {
    @Test
    public void opensAndClosesWithoutTarget() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Request -1 carries no target.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckFCMActivity.class).putExtra("Request", -1);
        // Only create() runs: the screen finishes during create, before start.
        assertTrue(Robolectric.buildActivity(CheckFCMActivity.class, intent).create().get().isFinishing());
    }
}
