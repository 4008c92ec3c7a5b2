package com.cytaro.cytaro_app.member_center.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import com.cytaro.cytaro_app.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/** The About screen asks the server for the version (MEM10) and offers the update when it is newer. */
@RunWith(RobolectricTestRunner.class)
public class AboutMainActivityTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stop() {
        server.stop();
    }

    private int updateVisibility(int version) throws InterruptedException {
        server.setVersion(version, 0);
        View update = Robolectric.setupActivity(AboutMainActivity.class).findViewById(R.id.layout_update);
        for (int i = 0; i < 200 && update.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return update.getVisibility();
    }

    @Test
    public void newerVersionShowsTheUpdateEntry() throws Exception {
        assertEquals(View.VISIBLE, updateVisibility(Integer.MAX_VALUE));
    }

    @Test
    public void sameVersionKeepsItHidden() throws Exception {
        assertEquals(View.GONE, updateVisibility(0));
    }
}
