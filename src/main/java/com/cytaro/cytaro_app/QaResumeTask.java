package com.cytaro.cytaro_app;

/** Runs QaWebviewActivity.setupBadge() once the menu is drawn. */
class QaResumeTask implements Runnable {
    /**
     * Holds the activity strongly until this runnable has run or is discarded.
     */
    private final QaWebviewActivity activity;

    QaResumeTask(QaWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupBadge();
    }
}
