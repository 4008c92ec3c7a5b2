/*
 * Declares the about screen's view, which shows messages, an update row and an update dialog, and
 * a presenter that adds clearCache to the generic MvpPresenter over that view.
 */
package com.cytaro.cytaro_app.member_center.about;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface AboutContract {

    interface AboutViewContract extends AsyncView {
        void showMessage(String message);

        void showUpdateLayout();

        void showUpdateDialog();
    }

    interface AboutPresenterContract extends MvpPresenter<AboutViewContract> {
        void clearCache();
    }
}
