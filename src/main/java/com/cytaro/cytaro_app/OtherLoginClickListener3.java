package com.cytaro.cytaro_app;

import android.content.Intent;
import android.view.View;

/** "Log in with another account": forgets the saved UBN and admin account and shows the empty fields. */
class OtherLoginClickListener3 implements View.OnClickListener {
    private final CompanyLoginActivity activity;

    OtherLoginClickListener3(CompanyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both are cleared before the new CompanyLoginActivity starts, so it finds neither.
        // Finishing removes this instance from the back stack.
        AppPrefs.getInstance(activity).setMemberAccount("");
        AppPrefs.getInstance(activity).setAdminAccount("");
        activity.startActivity(new Intent(activity, CompanyLoginActivity.class));
        activity.finish();
    }
}
