package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/** Hands each push message to GcmIntentService, keeping the device awake until it is done. */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Retargeting the intent hands its extras to GcmIntentService, which must call
        // completeWakefulIntent to release the wake lock.
        startWakefulService(context, intent.setComponent(new ComponentName(context, GcmIntentService.class)));
        // Marks the ordered broadcast as handled.
        setResultCode(Activity.RESULT_OK);
    }
}
