/*
 * Places the presenter in the activity's package-private field; this must happen before onResume,
 * which calls attachView on it.
 */
package com.cytaro.cytaro_app.register.clause;

public final class ClausePresenterInjector {

    public static void bindPresenter(ClauseCheckActivity view,
                                     ClauseContract.ClausePresenter presenter) {
        view.presenter = presenter;
    }
}
