/*
 * Assigns the list activity's presenter field from outside the activity.
 */
package com.cytaro.cytaro_app.mycard.mycard_list;

public final class MyCardListInjector {
    public static void injectPresenter(MyCardListActivity me, MyCardListContract.Presenter presenter) {
        me.presenter = presenter;
    }
}
