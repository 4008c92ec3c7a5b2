package com.cytaro.cytaro_app.library;

import java.util.List;

/** Told of the gesture as it is drawn on LockPatternView. */
public interface PatternListener {
    void onPatternStart();

    /**
     * Called on lift when no dot was touched.
     */
    void onPatternCleared();

    /**
     * Gets a copy of the dots joined so far.
     */
    void onPatternCellAdded(List<PatternCell> pattern);

    void onPatternDetected(List<PatternCell> pattern);
}
