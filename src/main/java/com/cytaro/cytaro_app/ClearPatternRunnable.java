package com.cytaro.cytaro_app;

/** Clears a wrong or too short pattern after its delay. */
class ClearPatternRunnable implements Runnable {
    private final CreateGesturePasswordActivity activity;

    ClearPatternRunnable(CreateGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Touches a view, so it must run on the main thread.
        activity.lockPatternView.clearPattern();
    }
}
