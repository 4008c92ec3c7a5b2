package com.cytaro.cytaro_app;

/** Runs OpinionActivity.loadMemberData(). */
class OpinionSubmitThread implements Runnable {
    private final OpinionActivity activity;

    OpinionSubmitThread(OpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs loadMemberData on whichever thread executes this runnable. Nothing here switches
        // threads.
        activity.loadMemberData();
    }
}
