/*
 * Contract for running one countdown with a tick interval and listener, and cancelling it.
 */
package com.cytaro.cytaro_app.timer;

public interface CountdownController {

    void start(long millisInFuture, long countDownInterval, CountdownListener listener);
    void cancel();

    interface CountdownListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

}
