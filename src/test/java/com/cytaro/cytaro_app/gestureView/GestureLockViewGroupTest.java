package com.cytaro.cytaro_app.gestureView;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GestureLockViewGroupTest {
    private final List<String> results = new ArrayList<>();
    private GestureLockViewGroup lock;

    /** Draws through the given dots (1 to 9, row by row) of a 1080 px square grid. */
    private void draw(int... dots) {
        // Touches go down and up at the corner (0, 0); only the moves between them pass over dots.
        lock.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int dot : dots) {
            // Dot centres are 337 px apart from 202. Dot 5 gives x = y = 202 + 337 = 539; dot 9
            // gives 876.
            float x = 202 + (dot - 1) % 3 * 337, y = 202 + (dot - 1) / 3 * 337;
            lock.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        lock.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void settingAPatternNeedsFourDotsAndTheSameDrawingTwice() {
        lock = new GestureLockViewGroup(RuntimeEnvironment.getApplication(), null);
        lock.setOnGestureLockViewListener(new GestureLockViewGroup.GestureLockListener() {
            public void onComplete(String code, boolean ok) { results.add(code + ":" + ok); }
            public void onError(String msg) { results.add(msg); }
        });
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        lock.measure(spec, spec);
        lock.measure(spec, spec);
        lock.layout(0, 0, 1080, 1080);
        // Three dots are refused. The first four-dot drawing is accepted, and a differently
        // ordered one is then rejected. The code lists dots in drawing order.
        draw(1, 2, 3);
        draw(1, 2, 3, 6);
        draw(1, 2, 6, 3);
        draw(1, 2, 3, 6);
        assertEquals(List.of("至少須連接四個點", "1236:true", "兩次手勢不同，請重新設定。", "1236:true"), results);
    }
}
