package com.cytaro.cytaro_app.member_center.about;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/** The About screen asks the server for the version (MEM10) and offers the update when it is newer. */
@RunWith(RobolectricTestRunner.class)
public class AboutMainActivityTest {
    private int updateVisibility(int version) throws Exception {
        StandInServer server = MemberScreens.startServer();
        // The server reports this version. Integer.MAX_VALUE is newer than any app version; 0 is
        // not newer.
        server.setVersion(version, 0);
        AtomicInteger asked = new AtomicInteger();
        // Wraps the MEM10 handler to count requests while still answering as the original does.
        StandInServer.Handler mem10 = server.codes.get("MEM10");
        server.codes.put("MEM10", r -> {
            asked.incrementAndGet();
            return mem10.handle(r);
        });
        View update = Robolectric.setupActivity(AboutMainActivity.class).findViewById(R.id.layout_update);
        // In the hidden case the entry never becomes visible, so this runs the full wait, which
        // gives a late update time to show.
        MemberScreens.waitFor(() -> asked.get() > 0 && update.getVisibility() == View.VISIBLE);
        // Puts the original handler back before asserting, so a failure leaves the server
        // unchanged.
        server.codes.put("MEM10", mem10);
        // Opening the screen asks for the version exactly once.
        assertEquals(1, asked.get());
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
