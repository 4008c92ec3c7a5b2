package com.cytaro.cytaro_app.library;

/** How LockPatternView draws the pattern: as entered, animated (help), or wrong. */
public enum DisplayMode {
    /**
     * LockPatternView draws Wrong in red; Correct and Animate look the same there.
     */
    Correct, Animate, Wrong
}
