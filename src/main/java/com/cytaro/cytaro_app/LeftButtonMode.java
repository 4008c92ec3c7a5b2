package com.cytaro.cytaro_app;

/** The gesture creation screen's left (reset) button in each stage. */
enum LeftButtonMode {
    Cancel(R.string.gesture_cancel, true), CancelDisabled(R.string.gesture_cancel, false),
    /**
     * Gone has no text, so its textId of 0 must not be passed to setText.
     */
    Retry(R.string.gesture_retry, true), RetryDisabled(R.string.gesture_retry, false), Gone(0, false);

    final int textId;
    final boolean enabled;

    LeftButtonMode(int textId, boolean enabled) {
        this.textId = textId;
        this.enabled = enabled;
    }
}
