/*
 * Copies a presenter into the activity's public presenter field.
 */
package com.cytaro.cytaro_app.mycard.stored;

public final class PresenterBinder {
    public static void injectPresenter(MyCardStoreActivity activity, MyCardStoreContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
