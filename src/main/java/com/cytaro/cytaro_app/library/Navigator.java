package com.cytaro.cytaro_app.library;

import android.app.Activity;
import android.content.Intent;

/**
 * Leaves the current screens: back to the launcher for a new login (every name below but the
 * identity and closeApp ones), to identity verification, or out of the app. INSTANCE, Companion,
 * ActivityLocker and activityLocker are the names callers reach it by.
 */
public final class Navigator {
    public static final Navigator INSTANCE = new Navigator();
    /**
     * All four names hold the one instance, which keeps no state.
     */
    public static final Navigator Companion = INSTANCE;
    public static final Navigator ActivityLocker = INSTANCE;
    public static final Navigator activityLocker = INSTANCE;

    private Navigator() {
    }

    /** Clears the task and starts the app's launcher screen, which leads to the login. */
    public void restartLogin(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // Clearing the task drops every open screen, so Back can't return to them after the new
        // login starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void lock(Activity activity) { restartLogin(activity); }
    public void logout(Activity activity) { restartLogin(activity); }
    public void logoutToLogin(Activity activity) { restartLogin(activity); }
    public void logoutAndRestart(Activity activity) { restartLogin(activity); }
    public void restartWithoutFirstRun(Activity activity) { restartLogin(activity); }
    public void handlePushOut(Activity activity) { restartLogin(activity); }
    public void handlePasswordChange(Activity activity) { restartLogin(activity); }
    public void backToLogin(Activity activity) { restartLogin(activity); }
    public void navigateToLogin(Activity activity) { restartLogin(activity); }
    public void retryLogin(Activity activity) { restartLogin(activity); }
    public void openLogin(Activity activity) { restartLogin(activity); }
    public void returnToLogin(Activity activity) { restartLogin(activity); }
    public void goToLogin(Activity activity) { restartLogin(activity); }

    /** Opens identity verification, carrying the calling screen's extras (its token among them). */
    public void openIdentityVerification(Activity activity) {
        // The activity is named by a string. If it is moved or renamed, this fails only when it is
        // started, with ActivityNotFoundException.
        Intent intent = new Intent().setClassName(activity, "com.cytaro.cytaro_app.verify.identity.VerifyIdentityActivity");
        // The calling screen stays open under the new one.
        if (activity.getIntent().getExtras() != null) intent.putExtras(activity.getIntent().getExtras());
        activity.startActivity(intent);
    }

    public void openIdentityReplacement(Activity activity) { openIdentityVerification(activity); }
    public void unlock(Activity activity) { openIdentityVerification(activity); }

    /**
     * Finishes this screen and the ones below it in the task that share its affinity.
     */
    public void closeApp(Activity activity) { activity.finishAffinity(); }
}
