/*
 * Pairs the clause screen's view and presenter: the view offers rendering and navigation calls,
 * and the presenter adds only confirm to MvpPresenter's attach and detach.
 */
package com.cytaro.cytaro_app.register.clause;

import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.AsyncView;

public interface ClauseContract {



    interface ClausePresenter extends MvpPresenter<ClauseView> {
        void confirm(boolean agreed);

    }

    interface ClauseView extends AsyncView {
        void showMessage9(String s);
        void finishAccepted();
        void showProgress();
        void showClauses(String rule1, String rule2);
        void showLoading();
        void hideLoading();
    }

}
