package com.cytaro.cytaro_app.verify.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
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

/** A member confirms the identity card's data (MEM27); a missing pick is marked and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityActivityTest {
    private final StandInServer server = new StandInServer();
    private Member member;
    private VerifyIdentityActivity activity;

    @Before
    public void start() throws Exception {
        server.start();
        member = server.store.addMember("tester02", "pass1234");
        // Starting at 0 lets the tests tell the server's update to 2 apart from no update.
        member.cidCheck = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyIdentityActivity.class)
                .putExtra("TOKEN", server.store.newToken(member));
        activity = Robolectric.buildActivity(VerifyIdentityActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Fills the picked values as the pickers show them, the birth year as given, and confirms. */
    private void confirm(String birthYear) throws InterruptedException {
        // The texts go straight onto the TextViews, bypassing the pickers, so they must match what
        // the pickers display. texts[i] pairs with ids[i].
        String[] texts = {birthYear, "5", "20", "108", "3", "1", "北市", "初領"};
        int[] ids = {R.id.tv_birth_year, R.id.tv_birth_month, R.id.tv_birth_date, R.id.tv_identity_year,
                R.id.tv_identity_month, R.id.tv_identity_date, R.id.tv_identity_place, R.id.tv_identity_type};
        for (int i = 0; i < ids.length; i++) ((TextView) activity.findViewById(ids[i])).setText(texts[i]);
        activity.findViewById(R.id.btn_confirm).performClick();
        // Up to 900 × 20 ms, about 18 s. With an empty year the activity never finishes, so that
        // test always runs the whole loop.
        for (int i = 0; i < 900 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void confirmedIdentityIsCheckedOnTheServer() throws Exception {
        confirm("1990");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, member.cidCheck);
    }

    @Test
    public void aMissingBirthYearIsMarkedAndNotSent() throws Exception {
        confirm("");
        assertFalse(activity.isFinishing());
        assertEquals(R.drawable.shape_corner_8dp_grey_error,
                shadowOf(activity.findViewById(R.id.layout_year).getBackground()).getCreatedFromResId());
        assertEquals(0, member.cidCheck);
    }
}
