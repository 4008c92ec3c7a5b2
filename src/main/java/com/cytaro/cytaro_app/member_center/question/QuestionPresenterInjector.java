/*
 * Sets the activity's package-private presenter field; it has to run before
 * QuestionActivity.onCreate reads the presenter.
 */
package com.cytaro.cytaro_app.member_center.question;

public final class QuestionPresenterInjector {

    public static void injectPresenter(QuestionActivity paramActivity, QuestionContract.QuestionContractPresenter paramQuestionPresenter) {
        paramActivity.presenter = paramQuestionPresenter;
    }
}
