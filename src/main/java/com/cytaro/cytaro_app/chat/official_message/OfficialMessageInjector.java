package com.cytaro.cytaro_app.chat.official_message;

/**
 * Stores the presenter in the activity's public field, which must happen before the activity
 * resumes.
 */
public final class OfficialMessageInjector {
    public static void injectPresenter(OfficialMessageActivity officialMessageActivity, OfficialMessageContract.OfficialMessagePresenter officialMessagePresenter) {
        officialMessageActivity.mPresenter = officialMessagePresenter;
    }
}
