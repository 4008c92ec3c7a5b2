/*
 * Contract for running Runnables on the main thread, in background or delayed, and for showing
 * user feedback.
 */
package com.cytaro.cytaro_app;

public interface AsyncView {
    void runOnMainThread(Runnable r);

    void runInBackground(Runnable r);

    void showToast(String msg);

    void runDelayed(Runnable r);

    void showMessage(String msg);

    void hideProgress();

    void refreshData();
}
