/*
 * Tests the launch screen CheckServerActivity against a local StandInServer. Setup grants the
 * phone-state permission and clears PrefStore's user data before each test. Each test builds the
 * activity, and awaitNext polls the main looper until the activity starts another screen or a
 * dialog appears. Then the test checks the result: the introduce screen on a fresh install, the
 * update dialog for a newer version, the server error when the server is stopped, and the
 * closed-merchant message for a QR deep link. One test denies the permission first and checks that
 * granting it leads to exactly one started screen.
 */
package com.cytaro.cytaro_app.checkserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.login.introduce.IntroduceActivity;

import com.cytaro.cytaro_app.pref.PrefStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.O2OCodes;
import standin.server.StandInServer;

/** The launcher: permission granted, MEM10 through the stand-in server, then its route or dialog. */
@RunWith(RobolectricTestRunner.class)
public class CheckServerActivityTest {
    /**
     * Created in start() for each test, because unreachableServerShowsTheServerError stops it
     * before launching.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // PrefStore keeps its preferences in static fields: an earlier test's member must not make this a known device.
        PrefStore.INSTANCE.clearUserData();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * setup() drives the activity through create, start and resume before returning it.
     */
    private static CheckServerActivity launch(Intent intent) {
        return Robolectric.buildActivity(CheckServerActivity.class, intent).setup().get();
    }

    /** Waits for the reply and the main looper, then answers the screen the launcher opened. */
    private static Intent awaitNext(CheckServerActivity a) throws InterruptedException {
        Intent next = null;
        // Polls at most 200 times 25 ms, about 5 s. It stops early on a started screen or on any
        // dialog, so it returns null when a dialog came first or time ran out.
        for (int i = 0; i < 200 && next == null && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(25);
            // Idling runs the work posted to the main thread, such as the callback that handles
            // the server reply.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Reads a TextView from the most recent dialog; if there is no dialog or no such view, the
     * call throws.
     */
    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void freshInstallOpensIntroduce() throws Exception {
        CheckServerActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), CheckServerActivity.class));
        Intent next = awaitNext(a);
        assertEquals(IntroduceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Granting the phone permission in the system's dialog checks the server once: one screen is opened. */
    @Test
    public void grantingThePermissionOpensOneScreen() throws Exception {
        // Denying first makes setup show the explanation dialog, whose positive button then asks
        // for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<CheckServerActivity> controller = Robolectric.buildActivity(CheckServerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckServerActivity.class)).setup();
        CheckServerActivity a = controller.get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The system's permission dialog covers the screen; the user grants, and the screen comes back.
        controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Delivers the grant to the activity directly, between pause and resume, in the same order
        // the system returns control after its dialog.
        a.onRequestPermissionsResult(1364, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        controller.resume();
        List<Intent> started = new ArrayList<>();
        // Until the first screen opens (at most 5 s), then one second more for a second one.
        for (int i = 0, after = 0; started.isEmpty() ? i < 200 : after++ < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            // Screens of the app only, not the system's permission request.
            if (next != null && next.getComponent() != null) started.add(next);
        }
        // Exactly one started screen: checking the server both from the permission callback and on
        // resume would add a second intent here.
        assertEquals(1, started.size());
        assertEquals(IntroduceActivity.class.getName(), started.get(0).getComponent().getClassName());
    }

    @Test
    public void newerVersionWithUpdate1ForcesTheUpdate() throws Exception {
        // Makes the server report a newer version with the update setting this test's name calls
        // Update 1.
        server.setVersion(2, 1);
        CheckServerActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), CheckServerActivity.class));
        awaitNext(a);
        assertEquals("最新版「Acme電子錢包」已推出，是否更新？", dialogText(R.id.tv_message));
        assertEquals("下次再說", dialogText(R.id.tv_cancel));
        // Choosing the later option on the update dialog closes the launcher.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheServerError() throws Exception {
        // Stopped before launch, so the version request gets no answer.
        server.stop();
        CheckServerActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), CheckServerActivity.class));
        // The error dialog ends awaitNext's wait before any screen starts, so it returns null.
        assertEquals(null, awaitNext(a));
        assertTrue(dialogText(R.id.tv_message).startsWith("伺服器無回應"));
    }

    @Test
    public void closedMerchantQrDeepLinkIsReportedThenRoutesOn() throws Exception {
        O2OCodes.Merchant m = new O2OCodes.Merchant();
        m.merId = "MS1";
        m.name = "小店";
        m.qrCode = "QR001";
        m.qrOpen = false;
        // The merchant is keyed by its QR code, the value the deep link's MerCode extra carries.
        server.store.merchants.put(m.qrCode, m);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("acme://www.acme.example/o2o/"));
        link.putExtra("MerCode", "QR001");
        CheckServerActivity a = launch(link);
        // The closed-QR dialog shows before any routing, so no screen has started yet.
        assertEquals(null, awaitNext(a));
        assertEquals("商店QRCode已被關閉", dialogText(R.id.tv_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Only after the dialog is confirmed does the launcher go on to its usual route, the
        // introduce screen.
        assertEquals(IntroduceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
