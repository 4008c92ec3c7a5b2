/*
 * Wraps Android's CountDownTimer, forwarding each tick and the finish to the listener; cancel acts
 * on the timer from the most recent start.
 */
package com.cytaro.cytaro_app.timer;

import android.os.CountDownTimer;

public class CountdownControllerImpl implements CountdownController {

    private CountDownTimer timer;

    @Override
    public void cancel() {
        // timer stays null until the first start, so cancel before then does nothing.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void start(long millisInFuture, long countDownInterval, final CountdownListener listener) {

        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();

    }

}
