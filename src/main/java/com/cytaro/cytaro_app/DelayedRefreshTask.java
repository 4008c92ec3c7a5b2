package com.cytaro.cytaro_app;

/** Runs EpgFragment.updateBadge() (選單畫好後設定通知徽章). */
class DelayedRefreshTask implements Runnable {
    private final EpgFragment target;

    DelayedRefreshTask(EpgFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Holds the fragment strongly, so a pending post keeps it alive.
        target.updateBadge();
    }
}
