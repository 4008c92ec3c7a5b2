package com.cytaro.cytaro_app;

import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/** Registers the device for push on opening the home screen and sends its id to the server. */
class LoadDataTask extends AsyncTask<Void, Void, String> {
    private final HomeActivity activity;

    LoadDataTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Runs on the worker thread, so the client is stored on the activity from there.
        activity.gmsClient = GoogleCloudMessaging.getInstance(activity);
        try {
            return activity.gmsClient.register(activity.getString(R.string.gcm_sender_id));
        } catch (IOException e) {
            // A failed registration returns null, so nothing is sent and the next opening tries
            // again.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String regId) {
        if (regId != null) {
            // Runs on the UI thread; the service receives the id under REG_ID.
            activity.startService(new Intent(activity, GcmRegisterIntentService.class).putExtra("REG_ID", regId));
        }
    }
}
