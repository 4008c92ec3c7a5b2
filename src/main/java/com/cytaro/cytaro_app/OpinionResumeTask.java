package com.cytaro.cytaro_app;

/** Runs OpinionActivity.setupBadge(). */
class OpinionResumeTask implements Runnable {
    /**
     * Holds the activity strongly until this runnable has run or is discarded.
     */
    private final OpinionActivity activity;

    OpinionResumeTask(OpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupBadge();
    }
}
