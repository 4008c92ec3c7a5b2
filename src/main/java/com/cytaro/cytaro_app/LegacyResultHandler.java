package com.cytaro.cytaro_app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cytaro.cytaro_app.library.Base64Util;

/**
 * The older screens' request results ("SUCCESS", "FAIL", "HTTP_ERROR", "JSON_ERROR",
 * "DECRYPT_ERROR" in msg.obj): closes the progress dialog, then runs the success step or shows why
 * it failed.
 */
abstract class LegacyResultHandler extends Handler {
    final Activity activity;

    LegacyResultHandler(Activity activity) {
        // Bound to the main looper, so results sent from worker threads are handled on the UI
        // thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    abstract ProgressDialog dialog();

    abstract void onSuccess(Message msg);

    /** The server's message of a FAIL. */
    abstract String failMessage();

    @Override
    public void handleMessage(Message msg) {
        // Dismissed first, whatever the result; a screen without a dialog returns null here.
        if (dialog() != null) dialog().dismiss();
        if ("SUCCESS".equals(msg.obj)) {
            onSuccess(msg);
        } else if ("FAIL".equals(msg.obj)) {
            Base64Util.showToast(activity.getApplicationContext(), failMessage());
        } else if ("DECRYPT_ERROR".equals(msg.obj)) {
            Base64Util.showToast(activity.getApplicationContext(), "加密資料時，發生錯誤");
        } else {
            // HTTP_ERROR, JSON_ERROR and any unknown value all fall through to the network
            // message.
            Base64Util.showToast(activity.getApplicationContext(), "您的網路似乎不太穩定，請再試一次");
        }
    }

    /** After a login: the gesture password guide until one is set, then the home screen. */
    static void enterApp(Activity activity) {
        Class<?> next = AppPrefs.getInstance(activity).getGesturePassword().equals("")
                ? GuideGesturePasswordActivity.class : HomeActivity.class;
        activity.startActivity(new android.content.Intent(activity, next));
        // Finishing the login screen keeps back from returning to it.
        activity.finish();
    }
}
