package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The 3x3 gesture grid: the finger joins dots into a pattern that goes to the PatternListener. */
public class LockPatternView extends View {
    private final List<PatternCell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener listener;
    private DisplayMode mode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    private boolean tactile;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListener listener) { this.listener = listener; }

    public void setTactileFeedbackEnabled(boolean enabled) { tactile = enabled; }

    public void enableInput() { inputEnabled = true; }

    public void disableInput() { inputEnabled = false; }

    public void setDisplayMode(DisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setPattern(DisplayMode mode, List<?> cells) {
        pattern.clear();
        // Every element must be a PatternCell, or the cast throws ClassCastException.
        for (Object cell : cells) pattern.add((PatternCell) cell);
        setDisplayMode(mode);
    }

    public void clearPattern() {
        pattern.clear();
        setDisplayMode(DisplayMode.Correct);
    }

    /** The dot under (x, y), or null between dots. */
    private PatternCell cellAt(float x, float y) {
        // Each third of the width or height is one column or row.
        int column = (int) (x * 3 / getWidth()), row = (int) (y * 3 / getHeight());
        float cx = (column + 0.5f) * getWidth() / 3, cy = (row + 0.5f) * getHeight() / 3;
        // The hit radius is 70% of half a cell: in a 300x300 view, 35px around each dot's center.
        boolean near = Math.hypot(x - cx, y - cy) < Math.min(getWidth(), getHeight()) / 6f * 0.7f;
        // Touches past the right or bottom edge give column or row 3 and are dropped.
        return near && row >= 0 && row < 3 && column >= 0 && column < 3 ? new PatternCell(row, column) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on to other views.
        if (!inputEnabled || !isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new touch starts a fresh pattern.
            clearPattern();
            if (listener != null) listener.onPatternStart();
        }
        PatternCell cell = cellAt(event.getX(), event.getY());
        // Each dot joins the pattern at most once.
        if (cell != null && !pattern.contains(cell)) {
            pattern.add(cell);
            if (tactile) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            // Listeners get copies, so they can't change the view's list.
            if (listener != null) listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // A lift with no dots reports cleared, not detected.
            if (pattern.isEmpty()) listener.onPatternCleared();
            else listener.onPatternDetected(new ArrayList<>(pattern));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawn radius is a quarter of a cell: 25px in a 300x300 view, inside the 35px hit
        // radius.
        float radius = Math.min(getWidth(), getHeight()) / 12f;
        for (int i = 0; i < 9; i++) {
            // i / 3 and i % 3 give the row and column, so i is the cell's digit.
            boolean on = pattern.contains(new PatternCell(i / 3, i % 3));
            paint.setColor(!on ? 0xFFCCCCCC : mode == DisplayMode.Wrong ? 0xFFFF0000 : 0xFFFF9600);
            canvas.drawCircle((i % 3 + 0.5f) * getWidth() / 3, (i / 3 + 0.5f) * getHeight() / 3, radius, paint);
        }
    }
}
