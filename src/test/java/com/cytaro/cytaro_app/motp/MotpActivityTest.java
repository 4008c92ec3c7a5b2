package com.cytaro.cytaro_app.motp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.getotpkey.GetOTPKey;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/** The MOTP screen shows this device's current one-time code. */
@RunWith(RobolectricTestRunner.class)
public class MotpActivityTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The time-server names are not addresses, so no request leaves and the code comes from the device clock.
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsThisDevicesCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotpActivity.class).putExtra("FROM", MotpMode.CENTER);
        MotpActivity activity = Robolectric.buildActivity(MotpActivity.class, intent).setup().get();
        TextView code = activity.findViewById(R.id.tv_motp_code);
        // Polls up to 400 times at 25 ms, about 10 s, idling the main looper until a code is
        // shown.
        for (int i = 0; i < 400 && code.getText().length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> valid = new ArrayList<>();
        // Accepts the codes for now - 65, now - 35 and now - 5. This covers the 30 s window in
        // which the screen made its code, even if one or two boundaries passed while waiting.
        long now = System.currentTimeMillis() / 1000;
        for (long t = now - 65; t <= now; t += 30) {
            // the screen prepends one zero to a code shorter than eight digits, as OtpGenerator says
            String c = String.valueOf(new GetOTPKey().getTOTPwithTIME(AmountFormatter.getDeviceId(activity), t)[0]);
            valid.add(c.length() < 8 ? "0" + c : c);
        }
        assertTrue(code.getText() + " not in " + valid, valid.contains(code.getText().toString()));
        // Opened from the member centre, the screen offers unbinding.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_unbind_the_acc).getVisibility());
    }
}
