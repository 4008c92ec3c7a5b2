package com.cytaro.cytaro_app.member_center.security.gesturePwd;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import com.cytaro.cytaro_app.pref.PrefStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Store;

/** Setting the gesture password (MEM33): the same pattern drawn twice is saved and becomes the login method. */
@RunWith(RobolectricTestRunner.class)
public class GesturePwdActivityTest {
    /** Draws through the given dots (1 to 9, row by row) at their centres as laid out. */
    private static void draw(GestureLockViewGroup lock, int... dots) {
        // Down and up are sent at (0,0). Only the moves pass over dots, each at a dot's centre.
        lock.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int dot : dots) {
            // The board's children are the dots in order, so dot n is child n - 1.
            View d = lock.getChildAt(dot - 1);
            lock.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, d.getLeft() + d.getWidth() / 2f, d.getTop() + d.getHeight() / 2f, 0));
        }
        lock.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void patternDrawnTwiceIsSaved() throws Exception {
        StandInServer server = MemberScreens.startServer();
        // nanoTime gives each run its own username.
        Member member = server.store.addMember("lock" + System.nanoTime(), "pw1234");
        GesturePwdActivity activity = Robolectric.setupActivity(GesturePwdActivity.class);
        MemberScreens.signIn(activity.requirePresenter(), server.store.newToken(member));
        GestureLockViewGroup lock = activity.findViewById(R.id.gestureLock);
        // The board adds its dots while measuring, so a second pass places them.
        lock.requestLayout();
        // The condition is met at once. The call is only used for its wait step, so the layout
        // pass finishes before drawing.
        MemberScreens.waitFor(() -> true);
        // The first drawing is the pattern to confirm. The second, identical drawing saves it.
        draw(lock, 1, 2, 3, 6);
        MemberScreens.waitFor(() -> true);
        draw(lock, 1, 2, 3, 6);
        MemberScreens.waitFor(() -> true);
        MemberScreens.waitFor(() -> member.graphicLock != null && PrefStore.INSTANCE.getLoginMethod() == 1);
        // Dots 1, 2, 3, 6 are stored as the SHA-256 of the string "1236".
        assertEquals(Store.sha256("1236"), member.graphicLock);
        // Login method 1 follows from saving the gesture.
        assertEquals(1, PrefStore.INSTANCE.getLoginMethod());
    }
}
