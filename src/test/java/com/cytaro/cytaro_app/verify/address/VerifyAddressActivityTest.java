package com.cytaro.cytaro_app.verify.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.cytaro.cytaro_app.R;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;

/** The member picks a city and town from the server's list (MEM29) and saves the address (MEM23 ADDRESS). */
@RunWith(RobolectricTestRunner.class)
public class VerifyAddressActivityTest {
    private final StandInServer server = new StandInServer();
    private Member member;
    private VerifyAddressActivity activity;

    @Before
    public void start() throws Exception {
        server.start();
        member = server.store.addMember("tester03", "pass1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyAddressActivity.class)
                .putExtra("TOKEN", server.store.newToken(member));
        activity = Robolectric.buildActivity(VerifyAddressActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 900 times with 20 ms sleeps, about 18 s, and then returns without failing, so
     * the assertion after each wait decides. Idling the main looper runs what the activity posted
     * meanwhile.
     */
    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 900 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void pick(int viewId, int item) {
        activity.findViewById(viewId).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePickedTownAndStreetAreSaved() throws Exception {
        // pick needs the field's click listener, or no dialog opens and clickOnItem would act on
        // an older dialog or on none.
        waitUntil(() -> activity.findViewById(R.id.tv_city).hasOnClickListeners());
        // Item 0 and item 1 must be the city and town the server's list holds there; the assertion
        // below expects 臺北市, 大安區 and zip 106.
        pick(R.id.tv_city, 0);
        pick(R.id.tv_town, 1);
        ((EditText) activity.findViewById(R.id.edit_address)).setText("復興南路 1 號");
        activity.findViewById(R.id.btn_confirm).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The street is typed with spaces and expected back without them.
        assertEquals("臺北市/大安區/106/復興南路1號", member.city + "/" + member.town + "/" + member.zip + "/" + member.address);
    }

    @Test
    public void noTownPickedAsksForItFirst() throws Exception {
        waitUntil(() -> activity.findViewById(R.id.tv_city).hasOnClickListeners());
        pick(R.id.tv_city, 0);
        ((EditText) activity.findViewById(R.id.edit_address)).setText("復興南路 1 號");
        activity.findViewById(R.id.btn_confirm).performClick();
        // Checked right after the click with no wait, so the toast must be shown before any
        // request goes out.
        assertEquals("請先選擇鄉鎮市區", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
