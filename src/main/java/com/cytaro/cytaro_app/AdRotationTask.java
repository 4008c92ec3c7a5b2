package com.cytaro.cytaro_app;

import android.os.Handler;
import android.widget.ImageSwitcher;

/** Shows the next ad every five seconds until the login screen finishes. */
class AdRotationTask implements Runnable {
    private final LoginActivity activity;
    private final ImageSwitcher switcher;
    private final Handler handler;

    AdRotationTask(LoginActivity activity, ImageSwitcher switcher, Handler handler) {
        this.activity = activity;
        this.switcher = switcher;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Clearing adRunning ends the loop: the task returns without posting itself again.
        if (!activity.adRunning) return;
        // Wraps to 0 after the last image, e.g. index 2 of 3 becomes 0; adImages must not be
        // empty.
        activity.adIndex = (activity.adIndex + 1) % activity.adImages.length;
        switcher.setImageResource(activity.adImages[activity.adIndex]);
        // Reposts itself; posting this task again from outside would run two loops at once.
        handler.postDelayed(this, 5000);
    }
}
