package com.cytaro.cytaro_app;

/** Runs CompanyForgotPwdActivity.requestPassword(). */
class ForgotPwdRequestTask implements Runnable {
    private final CompanyForgotPwdActivity activity;

    ForgotPwdRequestTask(CompanyForgotPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this task.
        activity.requestPassword();
    }
}
