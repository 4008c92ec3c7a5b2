package com.cytaro.cytaro_app;

/** Runs SetEpgPaymentDurationActivity.setupBadge() (選單畫好後設定通知徽章). */
class DurationResumeTask implements Runnable {
    private final SetEpgPaymentDurationActivity target;

    DurationResumeTask(SetEpgPaymentDurationActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Holds the activity strongly, so a pending post keeps it alive.
        target.setupBadge();
    }
}
