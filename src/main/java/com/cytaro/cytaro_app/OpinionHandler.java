package com.cytaro.cytaro_app;

import android.app.ProgressDialog;
import android.os.Message;

import com.cytaro.cytaro_app.library.Base64Util;

/** Feedback screen: what 1 fills the contact fields from the member data, what 2 is the sent feedback. */
class OpinionHandler extends LegacyResultHandler {
    private final OpinionActivity activity;

    OpinionHandler(OpinionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    ProgressDialog dialog() {
        return activity.progressDialog;
    }

    @Override
    void onSuccess(Message msg) {
        // What 1 is the member-data load. Any other what counts as sent feedback, so a new message
        // kind needs its own branch.
        if (msg.what == 1) {
            // The casts expect String values under these keys. Any other type there throws
            // ClassCastException.
            activity.nameInput.setText((String) activity.userData.get("UserName"));
            activity.telInput.setText((String) activity.userData.get("Tel"));
            activity.telExtInput.setText((String) activity.userData.get("TelExt"));
            activity.mobileInput.setText((String) activity.userData.get("Phone"));
        } else {
            Base64Util.showToast(activity.getApplicationContext(), "感謝您的寶貴意見");
            // The toast uses the application context, which stays valid after finish() closes the
            // screen.
            activity.finish();
        }
    }

    @Override
    String failMessage() {
        return activity.errorMessage;
    }
}
