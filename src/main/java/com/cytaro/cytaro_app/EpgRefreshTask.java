package com.cytaro.cytaro_app;

/** Runs EpgWebviewActivity.initNewsBadge() (選單畫好後設定通知徽章). */
class EpgRefreshTask implements Runnable {
    private final EpgWebviewActivity target;

    EpgRefreshTask(EpgWebviewActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Holds the activity strongly until run, so a pending post keeps it alive.
        target.initNewsBadge();
    }
}
