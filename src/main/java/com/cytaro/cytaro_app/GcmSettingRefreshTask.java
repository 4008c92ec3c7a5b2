package com.cytaro.cytaro_app;

/** Runs GcmSettingActivity.initNewsBadge() (選單畫好後設定通知徽章). */
class GcmSettingRefreshTask implements Runnable {
    private final GcmSettingActivity target;

    GcmSettingRefreshTask(GcmSettingActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Holds the activity strongly, so a pending post keeps it alive.
        target.initNewsBadge();
    }
}
