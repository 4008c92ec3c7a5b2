package com.cytaro.cytaro_app.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cytaro.cytaro_app.timer.CountdownController;
import com.cytaro.cytaro_app.timer.CountdownControllerImpl;
import com.getotpkey.GetOTPKey;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs on a bare Application, so only the OTP and timer code under test is set up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpGeneratorTest {
    @Test
    public void afterFiveFailedTimeServersTheCodeComesFromTheDeviceClock() throws Exception {
        OtpGenerator generator = new OtpGenerator("device-1");
        List<String> codes = new ArrayList<>();
        // The expected code comes from the device clock less five seconds. It is taken both before
        // and after, since a new period may begin between the two.
        int[] before = new GetOTPKey().getTOTPwithTIME("device-1", System.currentTimeMillis() / 1000 - 5);
        generator.dispatch(new OtpGenerator.RetryOtpTask(0, "device-1", (otp, second) -> codes.add(otp + "/" + second),
                new WeakReference<>(generator), 4));
        // Waits up to five seconds, 500 times 10 ms, draining the main looper each turn.
        for (int i = 0; i < 500 && codes.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If both reads give the same code, no period boundary was crossed and the code must match
        // exactly. Otherwise the code check is skipped.
        int[] after = new GetOTPKey().getTOTPwithTIME("device-1", System.currentTimeMillis() / 1000 - 5);
        String[] got = codes.get(0).split("/");
        // Zeros are put in front of a code until it has eight digits.
        if (before[0] == after[0]) assertEquals(String.format("%08d", before[0]), got[0]);
        int seconds = Integer.parseInt(got[1]);
        // The seconds must lie between the two readings. With before 10 and after 12, that is 23
        // to 25. If the second value dropped, a wrap happened and any value passes.
        assertTrue(codes.get(0), seconds <= 35 - before[1] && seconds >= 35 - after[1] || after[1] < before[1]);
    }

    @Test
    public void countdownTicksThenFinishesUnlessCancelled() {
        List<String> events = new ArrayList<>();
        CountdownController.CountdownListener listener = new CountdownController.CountdownListener() {
            public void onTick(long left) { events.add("tick"); }
            public void onFinish() { events.add("finish"); }
        };
        CountdownController countdown = new CountdownControllerImpl();
        countdown.start(3000, 1000, listener);
        // 3100 ms covers the 3000 ms countdown with room for the last tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("finish", events.get(events.size() - 1));
        assertTrue(events.contains("tick"));
        events.clear();
        countdown.start(3000, 1000, listener);
        // Cancelled at once, so onFinish must never run even after the full time passes.
        countdown.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(events.toString(), !events.contains("finish"));
    }
}
