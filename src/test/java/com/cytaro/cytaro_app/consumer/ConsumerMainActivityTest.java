package com.cytaro.cytaro_app.consumer;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.ConsumerCodes;
import standin.server.Member;
import standin.server.StandInServer;

/** The member's payment code: what the screen shows is what a merchant's till reads as this member. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerMainActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheMembersPaymentCode() throws Exception {
        Member member = server.store.addMember("amy01", "pass1234");
        // Binds the member to the device id this app reports for this device.
        member.motpDevice = AmountFormatter.getDeviceId(RuntimeEnvironment.getApplication());
        // The component's shared UserData, filled in as if signed in before the screen is built.
        UserData u = Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData;
        u.setToken(server.store.newToken(member));
        u.setMemId(member.regId);
        u.setManager(new AccountBalance(1000, 0, 0, 50000, 0, 50000, 0, 50000, 0, 50000));
        ActivityController<ConsumerMainActivity> screen = Robolectric.buildActivity(ConsumerMainActivity.class).setup();
        ConsumerMainActivity a = screen.get();
        TextView code = a.findViewById(R.id.tv_content);
        // The code appears asynchronously, so wait until the text is non-empty.
        MemberSession.waitFor(() -> code.length() > 0);
        // assertSame requires the server to resolve the shown code to this exact member object.
        assertSame(member, ConsumerCodes.payer(server.store, code.getText().toString()));
        // Leaving the screen stops the code's refresh timer.
        screen.pause();
    }
}
