package com.cytaro.cytaro_app;

/** Runs OpinionActivity.submitFeedback(). */
class FeedbackSubmitThread implements Runnable {
    private final OpinionActivity activity;

    FeedbackSubmitThread(OpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this task; the name alone starts no thread.
        activity.submitFeedback();
    }
}
