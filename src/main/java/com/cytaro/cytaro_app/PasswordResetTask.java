package com.cytaro.cytaro_app;

/** Runs MemberForgotPwdActivity.requestPasswordReset(). */
class PasswordResetTask implements Runnable {
    private final MemberForgotPwdActivity activity;

    PasswordResetTask(MemberForgotPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs requestPasswordReset on whichever thread executes this runnable. Nothing here
        // switches threads.
        activity.requestPasswordReset();
    }
}
