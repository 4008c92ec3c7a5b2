package com.cytaro.cytaro_app;

/** The gesture creation screen's right button in each stage. */
enum RightButtonMode {
    /**
     * Each disabled variant shares its enabled twin's text and differs only in the enabled flag.
     */
    Continue(R.string.gesture_continue, true), ContinueDisabled(R.string.gesture_continue, false),
    Confirm(R.string.gesture_confirm, true), ConfirmDisabled(R.string.gesture_confirm, false), Ok(android.R.string.ok, true);

    final int textId;
    final boolean enabled;

    RightButtonMode(int textId, boolean enabled) {
        this.textId = textId;
        this.enabled = enabled;
    }
}
