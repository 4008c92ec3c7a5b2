package com.cytaro.cytaro_app.member_center;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import com.cytaro.module.objects.UserData;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/** What the member-centre screen tests share: a started stand-in server, a signed-in member, waiting on the main looper. */
public final class MemberScreens {
    private MemberScreens() {
    }

    /** The running server; each test gets a fresh one, the previous is stopped. */
    private static StandInServer server;

    /** Starts the server and grants the phone-state permission the app's preferences need, as a user does at launch. */
    public static synchronized StandInServer startServer() throws Exception {
        // The previous server is stopped first, so only one runs at a time.
        if (server != null) server.stop();
        server = new StandInServer();
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return server;
    }

    /** The signed-in member's data as the screen's presenter was given it. */
    public static UserData userData(Object presenter) throws IllegalAccessException {
        // Only fields declared on the presenter's own class are searched, and the type must be
        // exactly UserData. The first such field is used.
        for (Field f : presenter.getClass().getDeclaredFields()) {
            if (f.getType() == UserData.class) {
                f.setAccessible(true);
                return (UserData) f.get(presenter);
            }
        }
        throw new AssertionError("presenter holds no UserData");
    }

    /** Signs the member in: the session token goes into the UserData the screen's presenter was given. */
    public static void signIn(Object presenter, String token) throws IllegalAccessException {
        userData(presenter).setToken(token);
    }

    /**
     * Taps a view. ButterKnife lets one click through per main-looper turn and re-enables clicks
     * from a message a test's end may drop, so the flag is set again first.
     */
    public static void click(View view) throws ReflectiveOperationException {
        // The flag is static, hence the null target in setBoolean.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** Runs the main looper until done holds or five seconds pass, then once more (ButterKnife's click debounce resets there). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 600 turns with at least 25 ms of sleep each is about 15 s before giving up.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This last idle runs even when done already held, so a pending click re-enable runs
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
